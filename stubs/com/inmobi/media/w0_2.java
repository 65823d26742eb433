// Stand-in: an InMobi SDK component (R8 name w0_2; the InMobi SDK is not served) whose task c runs with a context (c.a(context, task)).
package com.inmobi.media;

import android.content.Context;

public class w0_2 {
    public abstract static class c {
        public static void a(Context context, c task) {
            task.a(context);
        }

        public abstract void a(Context context);
    }
}
