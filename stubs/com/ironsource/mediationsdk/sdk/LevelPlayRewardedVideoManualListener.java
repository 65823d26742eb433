// Stand-in: ironSource's LevelPlayRewardedVideoManualListener (the ironSource SDK is not served): a listener the app gives the SDK.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayRewardedVideoManualListener extends LevelPlayRewardedVideoBaseListener {
    void onAdLoadFailed(IronSourceError error);
}
