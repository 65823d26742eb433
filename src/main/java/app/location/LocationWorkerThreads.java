package app.location;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;

/**
 * The passive session's two sampling threads and what they gather between two reads of the
 * throughput module: signal levels with their best and worst since the last reset, LTE RSRP/RSRQ,
 * and downlink throughput. Readers lock this object.
 */
public final class LocationWorkerThreads {
    private static LocationWorkerThreads instance;

    public Context context;
    public Location location;
    public Thread primaryThread;
    public Thread secondaryThread;
    /** The last throughput (kbit/s) and signal level sampled; -1 when stopped. */
    public double firstResult = -1.0;
    public double secondResult = -1.0;
    public boolean resetBest;
    public boolean resetWorst;
    public double bestLevel = -1.0;
    public double worstLevel = -1.0;
    public final ArrayList<Double> levels = new ArrayList<>();
    public final ArrayList<Double> throughputs = new ArrayList<>();
    private final ArrayList<Double> rsrpSamples = new ArrayList<>();
    private final ArrayList<Double> rsrqSamples = new ArrayList<>();

    public static synchronized LocationWorkerThreads getInstance() {
        if (instance == null) {
            instance = new LocationWorkerThreads();
        }
        return instance;
    }

    public synchronized void addLevel(double level, Double rsrp, Double rsrq) {
        secondResult = level;
        levels.add(level);
        if (resetBest || level > bestLevel) {
            bestLevel = level;
            resetBest = false;
        }
        if (resetWorst || worstLevel < 0 || level < worstLevel) {
            worstLevel = level;
            resetWorst = false;
        }
        if (rsrp != null) {
            rsrpSamples.add(rsrp);
        }
        if (rsrq != null) {
            rsrqSamples.add(rsrq);
        }
    }

    public synchronized void addThroughput(double kbps) {
        firstResult = kbps;
        throughputs.add(kbps);
    }

    public synchronized ArrayList<Double> takeRsrpSamples() {
        ArrayList<Double> taken = new ArrayList<>(rsrpSamples);
        rsrpSamples.clear();
        return taken;
    }

    public synchronized ArrayList<Double> takeRsrqSamples() {
        ArrayList<Double> taken = new ArrayList<>(rsrqSamples);
        rsrqSamples.clear();
        return taken;
    }
}
