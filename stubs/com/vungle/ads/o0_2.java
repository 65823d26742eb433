// Stand-in: Vungle's ad listener relay (R8 name o0_2; the Vungle SDK is not served): b(relay) and
// a(relay, error) run the callbacks it posts to the main thread, whose work is the SDK's.
package com.vungle.ads;

public abstract class o0_2 {
    public static void b(o0_2 relay) {
        relay.b();
    }

    public static void a(o0_2 relay, m3_2 error) {
        relay.a(error);
    }

    public abstract void b();

    public abstract void a(m3_2 error);
}
