// Stand-in: ironSource's LevelPlayNativeAd (the ironSource SDK is not served): its placement name
// (a) and placement (b), its load listener (c), the native ad API it loads through (d) and whether
// that API has been looked up (g), as the SDK's load task reads them.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.ga_2;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.model.Placement;

import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public NativeAdLoadListener c;
    public ga_2 d;
    public final AtomicBoolean g = new AtomicBoolean(false);

    public LevelPlayNativeAd(String placementName, NativeAdLoadListener listener) {
        this.a = placementName;
        this.c = listener;
    }
}
