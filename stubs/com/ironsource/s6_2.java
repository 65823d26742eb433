// Stand-in: ironSource's interstitial listener holder (R8 name s6_2; the ironSource SDK is not
// served): the listeners the app set and the loaded ad's info; b(holder, message) logs a callback.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class s6_2 {
    public AdInfo a;
    public InterstitialListener b;
    public LevelPlayInterstitialListener c;
    public LevelPlayInterstitialListener d;

    public static void b(s6_2 holder, String message) {
        IronLog.CALLBACK.info(message);
    }
}
