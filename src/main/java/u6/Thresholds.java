package u6;

/** gRPC's failure-percentage ejection settings. */
public final class Thresholds {
    public Integer minimumHosts;
    public Integer requestVolume;
    public Integer threshold;
    public Integer enforcementPercentage;
}
