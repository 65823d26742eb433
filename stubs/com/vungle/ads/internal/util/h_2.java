// Stand-in: Vungle's timed task (R8 name h_2; the Vungle SDK is not served): a(task) runs its step,
// whose work is the SDK's.
package com.vungle.ads.internal.util;

public abstract class h_2 {
    public static void a(h_2 task) {
        task.a();
    }

    public abstract void a();
}
