package app.cell;

/**
 * The voice module's figures for one subscription: the latest signal readings, poor-signal and
 * out-of-service tracking, call drops per technology and call samples. Times are in ms;
 * Integer.MAX_VALUE marks none.
 */
public final class CellStats {
    public int gsmSignal = Integer.MAX_VALUE;
    public int gsmBitErrorRate = Integer.MAX_VALUE;
    public int wcdmaSignal = Integer.MAX_VALUE;
    public int lteRsrp = Integer.MAX_VALUE;
    public int lteRsrq = Integer.MAX_VALUE;
    public boolean outOfService;
    public long outOfServiceStart = Integer.MAX_VALUE;
    public long callEndTime = Integer.MAX_VALUE;
    public int lastNetworkType;
    public int previousNetworkType;
    public int poorSignalStreak;
    public int offhookSamples;
    public int incomingCalls;
    public int outgoingCalls;
    public int incomingCallSamples;
    public int outgoingCallSamples;
    public int lteSamples;
    public int gsmDrops;
    public int wcdmaDrops;
    public int lteDrops;
    public long gsmDropWindowStart = Integer.MAX_VALUE;
    public long wcdmaDropWindowStart = Integer.MAX_VALUE;
    public long lteDropWindowStart = Integer.MAX_VALUE;
    public boolean gsmPoorSignal;
    public boolean wcdmaPoorSignal;
    public boolean ltePoorSignal;
    public long gsmPoorSignalTime = -1;
    public long wcdmaPoorSignalTime = -1;
    public long ltePoorSignalTime = -1;
    public int gsmPoorSamples;
    public int wcdmaPoorSamples;
    public int ltePoorSamples;
}
