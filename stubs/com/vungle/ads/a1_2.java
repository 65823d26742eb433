// Stand-in: Vungle's base ad (R8 name a1_2; the Vungle SDK is not served): its listener's callbacks,
// which the SDK's posted runnables call.
package com.vungle.ads;

public interface a1_2 {
    void onAdLoaded();

    void onAdFailedToLoad(m3_2 error);
}
