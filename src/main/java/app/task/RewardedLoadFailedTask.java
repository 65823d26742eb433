/*
 * Runnable that reports a rewarded load failure through the rb_2 owner's field c and logs the
 * error message at CALLBACK level, doing nothing when c is null.
 */
package app.task;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.rb_2;

public final class RewardedLoadFailedTask implements Runnable {
    public final rb_2 manager;
    public final IronSourceError error;

    @Override
    public void run() {
        LevelPlayRewardedVideoBaseListener baseListener = this.manager.c;
        if (baseListener != null) {
            // The cast assumes field c holds a LevelPlayRewardedVideoManualListener; any other
            // base listener makes run throw ClassCastException.
            LevelPlayRewardedVideoManualListener listener = (LevelPlayRewardedVideoManualListener) baseListener;
            listener.onAdLoadFailed(this.error);
            IronLog.CALLBACK.info("onAdLoadFailed() error = " + this.error.getErrorMessage());
        }
    }

    public RewardedLoadFailedTask(rb_2 man, IronSourceError err) {
        this.manager = man;
        this.error = err;
    }
}
