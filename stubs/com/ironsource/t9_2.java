// Stand-in: ironSource's rewarded-video callback holder (R8 name t9_2; the ironSource SDK is not
// served): the app's listener.
package com.ironsource;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class t9_2 {
    public RewardedVideoListener a;
}
