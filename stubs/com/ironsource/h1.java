// Stand-in: ironSource's banner listener holder (R8 name h1; the ironSource SDK is not served): the
// listeners the app set and the loaded ad's info, which the SDK's banner runnables read.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class h1 {
    public AdInfo a;
    public BannerListener b;
    public LevelPlayBannerListener c;
    public LevelPlayBannerListener d;
}
