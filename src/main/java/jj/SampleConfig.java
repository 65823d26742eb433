package jj;

/** gRPC's outlier detection settings. */
public final class SampleConfig {
    public q.Thresholds2 successRateEjection;
    public u6.Thresholds failurePercentageEjection;
    public Integer maxEjectionPercent;
    public Long baseEjectionTime;
    public Long maxEjectionTime;
}
