/*
 * Runnable that hands a rewarded video show failure to onRewardedVideoAdShowFailed on the t9_2
 * owner's field a.
 */
package app.task;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.t9_2;

public final class RewardedShowFailedTask implements Runnable {
    public final t9_2 owner;
    public final IronSourceError error;

    public RewardedShowFailedTask(t9_2 owner, IronSourceError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // There is no null check on field a, so it must be set before the task runs.
        this.owner.a.onRewardedVideoAdShowFailed(error);
    }
}
