// Stand-in: ironSource's BannerListener (the ironSource SDK is not served): a listener the app gives the SDK.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerListener {
    void onBannerAdLoadFailed(IronSourceError error);
}
