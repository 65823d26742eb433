// Stands for the UPnP probe's worker (kind 23: run the probe's stats task); see rh.UpnpProbe.
package drawable;

import rh.UpnpProbe;

public final class ProbeTask implements Runnable {
    private final Object target;
    private final int kind;

    public ProbeTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        UpnpProbe probe = (UpnpProbe) target;
        if (probe.statsTask != null) {
            probe.statsTask.run();
        }
    }
}
