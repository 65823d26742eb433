// Stand-in: Vungle's listener relay (R8 name n1_2; the Vungle SDK is not served): b(listener, error) tells the listener of the failure.
package com.vungle.ads;

public final class n1_2 {
    public static void b(t1_2 listener, m3_2 error) {
        listener.a(error);
    }
}
