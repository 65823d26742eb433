/*
 * Runnable that, for one demand-only banner instance, passes the instance id and an error message
 * to the g1_2 owner's a method and then reports the load failure to the listener given at
 * construction.
 */
package app.task;

import com.ironsource.g1_2;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class DemandOnlyBannerFailedTask implements Runnable {
    public final ISDemandOnlyBannerListener listener;
    public final String instanceId;
    public final IronSourceError error;
    public final g1_2 owner;

    public DemandOnlyBannerFailedTask(g1_2 owner, String instanceId, IronSourceError error, ISDemandOnlyBannerListener listener) {
        this.owner = owner;
        this.instanceId = instanceId;
        this.error = error;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.a(instanceId, "onBannerAdLoadFailed() error = " + error.getErrorMessage());
        // The listener has no null check, so it must be non-null, and owner.a has already run by
        // the time it is called.
        listener.onBannerAdLoadFailed(instanceId, error);
    }
}
