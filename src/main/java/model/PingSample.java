package model;

/**
 * One echo-probe packet: when it was sent, when its echo came back (0 while unanswered) and the
 * payload size the echo reported.
 */
public final class PingSample {
    public long sentMillis;
    public long sentNanos;
    public long receiveNanos;
    public short payloadSize;
}
