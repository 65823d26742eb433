// Stand-in: Vungle's platform info (R8 name b_2; the Vungle SDK is not served): a(platform, info) hands it the advertising-id info.
package com.vungle.ads.internal.platform;

public abstract class b_2 {
    public static void a(b_2 target, k4.a_2 value) {
        target.a(value);
    }

    public abstract void a(k4.a_2 value);
}
