// Stand-in: an InMobi SDK value (R8 name v7_2; the InMobi SDK is not served): a(listener, value) tells the listener of it.
package com.inmobi.media;

public class v7_2 {
    public static void a(z1_2 listener, v7_2 value) {
        listener.a(value);
    }
}
