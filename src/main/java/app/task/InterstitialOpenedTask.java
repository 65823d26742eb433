/*
 * Runnable that tells the LevelPlayInterstitialListener in the s6_2 owner's field d that an
 * interstitial opened, then passes a message prefix, the ad info and the CALLBACK logger to
 * UrlBuilder.v.
 */
package app.task;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.s6_2;

import unnamed.UrlBuilder;

public final class InterstitialOpenedTask implements Runnable {
    public final s6_2 manager;
    public final AdInfo adInfo;

    public InterstitialOpenedTask(s6_2 manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener listener = manager.d;
        if (listener != null) {
            AdInfo info = adInfo;
            // A null ad info is replaced by the owner's field a; the same choice is made again for
            // the log below, so both see the same value unless a changes in between.
            if (info == null) {
                info = manager.a;
            }
            listener.onAdOpened(info);
            AdInfo logged = adInfo;
            if (adInfo == null) {
                logged = manager.a;
            }
            UrlBuilder.v(new StringBuilder("onAdOpened() adInfo = "), logged, IronLog.CALLBACK);
        }
    }
}
