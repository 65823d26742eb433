package app.location;

import android.content.Context;
import android.net.TrafficStats;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.util.AppUtils;

/**
 * A sampling thread of LocationWorkerThreads, once a second until interrupted: mode 0 the
 * downlink throughput from the traffic counters, mode 1 the signal level with LTE RSRP/RSRQ.
 */
public final class WorkerRunnable implements Runnable {
    private final LocationWorkerThreads threads;
    private final int mode;

    public WorkerRunnable(LocationWorkerThreads threads, int mode) {
        this.threads = threads;
        this.mode = mode;
    }

    @Override
    public void run() {
        Context context = threads.context;
        long lastBytes = TrafficStats.getTotalRxBytes();
        long lastTime = System.currentTimeMillis();
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(1000L);
                if (mode == 0) {
                    long bytes = TrafficStats.getTotalRxBytes();
                    long now = System.currentTimeMillis();
                    if (bytes >= lastBytes && now > lastTime) {
                        threads.addThroughput((bytes - lastBytes) * 8.0 / (now - lastTime));
                    }
                    lastBytes = bytes;
                    lastTime = now;
                } else if (context != null) {
                    sampleSignal(context);
                }
            }
        } catch (InterruptedException e) {
            // stopped by the main handler thread
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
    }

    private void sampleSignal(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SignalStrength signalStrength = telephonyManager == null ? null : telephonyManager.getSignalStrength();
        if (signalStrength == null) {
            return;
        }
        Double rsrp = null;
        Double rsrq = null;
        for (CellSignalStrength strength : signalStrength.getCellSignalStrengths()) {
            if (strength instanceof CellSignalStrengthLte) {
                rsrp = (double) ((CellSignalStrengthLte) strength).getRsrp();
                rsrq = (double) ((CellSignalStrengthLte) strength).getRsrq();
            }
        }
        threads.addLevel(signalStrength.getLevel(), rsrp, rsrq);
    }
}
