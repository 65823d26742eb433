// Stand-in: Vungle's ad load task (R8 name j_2; the Vungle SDK is not served): a(task, advert) hands it the advert it loaded.
package com.vungle.ads.internal.load;

public abstract class j_2 {
    public static void a(j_2 target, a_2 value) {
        target.a(value);
    }

    public abstract void a(a_2 value);
}
