// Stands for the task that reads the UPnP gateway's byte counters into the speed test's
// routerByteCounters at a step (0/1 download start/end, 2/3 upload start/end). No gateway here
// (see rh.UpnpProbe), so the counters stay as they are.
package a0;

import app.speedtest2.SpeedTestRunner;

public final class UpnpStatsTask implements Runnable {
    private final SpeedTestRunner runner;
    private final int step;

    public UpnpStatsTask(SpeedTestRunner runner, int step) {
        this.runner = runner;
        this.step = step;
    }

    /** The speed test's router byte counters (all zero: no gateway). */
    public long[] stats() {
        return runner.routerByteCounters;
    }

    @Override
    public void run() {
        SpeedTestRunner.upnpProbe.runStatsTask();
    }
}
