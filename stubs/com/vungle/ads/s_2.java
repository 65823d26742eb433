// Stand-in: Vungle's task runner (R8 name s_2; the Vungle SDK is not served): c(task) runs a task.
package com.vungle.ads;

import com.vungle.ads.internal.executor.l_2;

public final class s_2 {
    public static void c(l_2 task) {
        task.a();
    }

    private s_2() {
    }
}
