/*
 * Runnable that reports a click on the given Placement to onRewardedVideoAdClicked on the t9_2
 * owner's field a, read when the task runs.
 */
package app.task;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.t9_2;

public final class RewardedVideoClickTask implements Runnable {
    public final t9_2 videoAdapter;
    public final Placement placement;

    public RewardedVideoClickTask(t9_2 owner, Placement placement) {
        this.videoAdapter = owner;
        this.placement = placement;
    }

    @Override
    public void run() {
        Placement p = this.placement;
        this.videoAdapter.a.onRewardedVideoAdClicked(p);
    }
}
