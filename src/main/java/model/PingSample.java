package model;

/**
 * One echo-probe packet: when it was sent, when its echo came back (0 while unanswered) and the
 * payload size the echo reported. A ping report's samples carry their sequence number, TTL (-1
 * when unknown) and send and receive times in microseconds (-1 while unanswered).
 */
public final class PingSample {
    public long sentMillis;
    public long sentNanos;
    public long receiveNanos;
    public short payloadSize;
    public int sequence;
    public short ttl = -1;
    public long sentAtMicros;
    public long receivedAtMicros = -1L;
}
