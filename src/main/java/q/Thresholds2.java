package q;

/** gRPC's success-rate ejection settings. */
public final class Thresholds2 {
    public Integer minimumHosts;
    public Integer requestVolume;
    public Integer stdevFactor;
    public Integer enforcementPercentage;
}
