// Stand-in: an InMobi SDK task (R8 name n6; the InMobi SDK is not served): a(task, value) runs the task's posted step with the value.
package com.inmobi.media;

public abstract class n6 {
    public static void a(n6 target, b2_2 value) {
        target.a(value);
    }

    public abstract void a(b2_2 value);
}
