// Stand-in: ironSource's InterstitialListener (the ironSource SDK is not served): a listener the app gives the SDK.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdLoadFailed(IronSourceError error);
}
