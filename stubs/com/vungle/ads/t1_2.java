// Stand-in: a Vungle listener (R8 name t1_2; the Vungle SDK is not served) told of a failure (n1_2.b).
package com.vungle.ads;

public interface t1_2 {
    void a(m3_2 error);
}
