// Stand-in: an InMobi SDK component (R8 name pb_2; the InMobi SDK is not served): a(component, value) runs its posted step with the value.
package com.inmobi.media;

public abstract class pb_2 {
    public static void a(pb_2 target, rb_2 value) {
        target.a(value);
    }

    public abstract void a(rb_2 value);
}
