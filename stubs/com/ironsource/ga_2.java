// Stand-in: ironSource's native ad API (R8 name ga_2; the ironSource SDK is not served): a(ad) takes
// the ad to load; a(placement) loads it, and the ad's listener gets a plain loaded ad at once.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public class ga_2 {
    private LevelPlayNativeAd ad;

    public void a(LevelPlayNativeAd ad) {
        this.ad = ad;
    }

    public void a(Placement placement) {
        if (ad != null && ad.c != null) {
            ad.c.onAdLoaded(ad, new AdInfo("NATIVE_AD"));
        }
    }
}
