// Stands for the client of the LAN router's UPnP Internet Gateway Device, whose byte counters the
// speed test reads to find cross traffic. There is no router here: the probe finishes its set-up
// at once without one and reports that to its callbacks.
package rh;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class UpnpProbe {
    public static final int ERROR = 300;

    private final Context context;
    private final List<StatsCallback> callbacks = new ArrayList<>();
    private volatile boolean started;
    private volatile boolean initFinished;
    public Runnable statsTask;
    public String errorLog = "";

    public UpnpProbe(Context context, StatsCallback callback) {
        this.context = context;
        callbacks.add(callback);
    }

    public synchronized void addCallback(StatsCallback callback) {
        callbacks.add(callback);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    public synchronized void start() {
        started = true;
        errorLog = errorLog + "[UPnPIS:0]No Internet Gateway Device;";
        initFinished = true;
        for (StatsCallback callback : callbacks) {
            callback.onMessage(ERROR, "No Internet Gateway Device");
        }
    }

    /** No gateway, so no counters: the stats task is not run. */
    public void runStatsTask() {
        errorLog = errorLog + "[UPnPIS:1]No counters;";
    }
}
