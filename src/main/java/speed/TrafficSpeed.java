package speed;

/** The device's traffic over a short window: whether it was busy (over 0.512 Mbps) and the rx/tx speeds (Mbps, -1 unknown). */
public final class TrafficSpeed {
    public final boolean busy;
    public final double rxMbps;
    public final double txMbps;

    public TrafficSpeed(boolean busy, double rxMbps, double txMbps) {
        this.busy = busy;
        this.rxMbps = rxMbps;
        this.txMbps = txMbps;
    }
}
