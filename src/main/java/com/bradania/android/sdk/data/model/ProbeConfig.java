package com.bradania.android.sdk.data.model;

/** The measurement settings the config API gives: the lowest battery level to measure at, and the mobile data limit (MB). */
public final class ProbeConfig {
    public Integer minBatteryLevel;
    public Float mobileLimitMb;

    public float getMobileLimit() {
        return mobileLimitMb != null ? mobileLimitMb : 0.0F;
    }
}
