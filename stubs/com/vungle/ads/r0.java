// Stand-in: Vungle's ad callbacks relay (R8 name r0; the Vungle SDK is not served): f(ad, error) tells the ad of the failure.
package com.vungle.ads;

public final class r0 {
    public static void f(s0 ad, m3_2 error) {
        ad.a(error);
    }
}
