// Stand-in: ironSource's ISDemandOnlyBannerListener (the ironSource SDK is not served): a listener the app gives the SDK.
package com.ironsource.mediationsdk.demandOnly;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyBannerListener {
    void onBannerAdLoadFailed(String instanceId, IronSourceError error);
}
