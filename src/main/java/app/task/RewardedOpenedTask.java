/*
 * Runnable that tells the listener in the rb_2 owner's field d that a rewarded ad opened, then
 * passes a message prefix, the ad info and the CALLBACK logger to UrlBuilder.v; nothing happens
 * when d is null.
 */
package app.task;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.rb_2;

import unnamed.UrlBuilder;

public final class RewardedOpenedTask implements Runnable {
    public final rb_2 manager;
    public final AdInfo adInfo;

    public RewardedOpenedTask(rb_2 manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        rb_2 man = this.manager;
        LevelPlayRewardedVideoBaseListener listener = man.d;
        if (listener != null) {
            AdInfo info = this.adInfo;
            // falls back to the manager's ad info when none was given
            if (info == null) {
                info = man.a;
            }
            listener.onAdOpened(info);
            // Repeats the fallback so the log shows the same ad info the listener received, as
            // long as field a did not change in between.
            AdInfo logged = (this.adInfo != null) ? this.adInfo : man.a;
            StringBuilder sb = new StringBuilder("onAdOpened() adInfo = ");
            UrlBuilder.v(sb, logged, IronLog.CALLBACK);
        }
    }
}
