/*
 * Runnable that gives a rewarded video load failure to the RewardedVideoListener in the rb_2
 * owner's field b and then passes the owner and an error message to the static rb_2.b; it does
 * nothing when b is null.
 */
package app.task;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;
import com.ironsource.rb_2;

public final class RewardedVideoLoadFailedTask implements Runnable {
    public final rb_2 manager;
    public final IronSourceError ironSourceError;

    public RewardedVideoLoadFailedTask(rb_2 manager, IronSourceError ironSourceError) {
        this.manager = manager;
        this.ironSourceError = ironSourceError;
    }

    @Override
    public final void run() {
        RewardedVideoListener videoLv = this.manager.b;
        // The cast below requires the stored listener to be a RewardedVideoManualListener, or
        // ClassCastException is thrown.
        if (videoLv != null) {
            ((RewardedVideoManualListener) videoLv).onRewardedVideoAdLoadFailed(this.ironSourceError);
            rb_2.b(this.manager, "onRewardedVideoAdLoadFailed() error=" + this.ironSourceError.getErrorMessage());
        }
    }
}
