// Stand-in: ironSource's LevelPlayRewardedVideoBaseListener (the ironSource SDK is not served): a listener the app gives the SDK.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public interface LevelPlayRewardedVideoBaseListener {
    void onAdOpened(AdInfo adInfo);
}
