// Stand-in: ironSource's AdInfo (the ironSource SDK is not served): the ad's unit.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "{adUnit: " + adUnit + "}";
    }
}
