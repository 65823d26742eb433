// Stand-in: Vungle's ad loader (R8 name x0_2; the Vungle SDK is not served): a(ad) reports a load,
// d(ad, error) a failed one, b(loader, ad) hands the loader an ad to load.
package com.vungle.ads.internal;

import com.vungle.ads.a1_2;
import com.vungle.ads.m3_2;

public abstract class x0_2 {
    public static void a(a1_2 ad) {
        ad.onAdLoaded();
    }

    public static void d(a1_2 ad, m3_2 error) {
        ad.onAdFailedToLoad(error);
    }

    public static void b(x0_2 loader, a1_2 ad) {
        loader.load(ad);
    }

    public abstract void load(a1_2 ad);
}
