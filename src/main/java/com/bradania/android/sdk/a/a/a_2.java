package com.bradania.android.sdk.a.a;

/** A probe run's settings: packet size and count, packets per second, timeout and TTL. */
public final class a_2 {
    private Integer Size;
    private Integer Count;
    private Integer PPS;
    private Integer Timeout;
    private Integer TTL;

    public void a(Integer size) {
        Size = size;
    }

    public void b(Integer count) {
        Count = count;
    }

    public void c(int packetsPerSecond) {
        PPS = packetsPerSecond;
    }

    public void d(Integer timeout) {
        Timeout = timeout;
    }

    public void e(Integer ttl) {
        TTL = ttl;
    }
}
