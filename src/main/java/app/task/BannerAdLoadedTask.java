/*
 * Runnable that reports a loaded banner to the LevelPlayBannerListener held in the h1 owner's
 * field c, then passes a message prefix, the ad info and the CALLBACK logger to UrlBuilder.v. When
 * no ad info was supplied, the owner's field a stands in for both the callback and the log.
 */
package app.task;

import com.ironsource.h1;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import unnamed.UrlBuilder;

public final class BannerAdLoadedTask implements Runnable {
    public final h1 banner;
    public final AdInfo adInfo;

    public BannerAdLoadedTask(h1 owner, AdInfo info) {
        this.banner = owner;
        this.adInfo = info;
    }

    @Override
    public void run() {
        h1 self = this.banner;
        LevelPlayBannerListener listener = self.c;
        // With no listener in field c, nothing is called or logged.
        if (listener != null) {
            AdInfo info = this.adInfo;
            AdInfo effective = info;
            if (info == null) {
                effective = self.a;
            }
            listener.onAdLoaded(effective);
            StringBuilder sb = new StringBuilder("onAdLoaded() adInfo = ");
            AdInfo logged = info;
            if (info == null) {
                logged = self.a;
            }
            UrlBuilder.v(sb, logged, IronLog.CALLBACK);
        }
    }
}
