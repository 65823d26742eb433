package com.bradania.android.sdk.data.model;

/** The measurement settings the config API gives: the lowest battery level to measure at, and the mobile data limit (MB). */
public final class ProbeConfig {
    public Integer minBatteryLevel;
    public Float mobileLimitMb;
    /** The server entries with their probe commands (SwitchRunnable case 16), or null. */
    public java.util.List<com.bradania.android.sdk.d.a.l_2> b;

    public float getMobileLimit() {
        return mobileLimitMb != null ? mobileLimitMb : 0.0F;
    }
}
