package jj;

import com.google.gson.internal.e_2;

import java.util.concurrent.atomic.AtomicLong;

/** gRPC's outlier-detection endpoint tracker: success (c) and failure (d) counters, ejection state. */
public final class Bucket {
    public e_2 activeCounters = new e_2(14);
    public e_2 inactiveCounters = new e_2(14);
    public SampleConfig config;
    public int ejectionMultiplier;
    public long ejectionTime;
    private boolean ejected;

    public long requestVolume() {
        return ((AtomicLong) inactiveCounters.c).get() + ((AtomicLong) inactiveCounters.d).get();
    }

    public boolean isEjected() {
        return ejected;
    }

    public void eject(long now) {
        ejected = true;
        ejectionTime = now;
        ejectionMultiplier++;
    }

    public void unEject() {
        ejected = false;
    }
}
