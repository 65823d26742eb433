// Stand-in: a Vungle ad (R8 name s0; the Vungle SDK is not served) told of a failure (r0.f).
package com.vungle.ads;

public interface s0 {
    void a(m3_2 error);
}
