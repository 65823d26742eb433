// Stand-in: Vungle's executor task (R8 name l_2; the Vungle SDK is not served): a() is its work,
// which is the SDK's.
package com.vungle.ads.internal.executor;

public interface l_2 {
    void a();
}
