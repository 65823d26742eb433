// Stand-in: ironSource's rewarded-video listener holder (R8 name rb_2; the ironSource SDK is not
// served): the listeners the app set and the loaded ad's info; b(holder, message) logs a callback.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class rb_2 {
    public AdInfo a;
    public RewardedVideoListener b;
    public LevelPlayRewardedVideoBaseListener c;
    public LevelPlayRewardedVideoBaseListener d;

    public static void b(rb_2 holder, String message) {
        IronLog.CALLBACK.info(message);
    }
}
