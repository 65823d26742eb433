package recording;

import android.content.Context;

import java.util.ArrayList;
import java.util.TreeMap;

import app.telemetry2.SignalSummary;

/**
 * What TelephonyStateListener kind 2 records: the MCC changes seen, and the service states and
 * signal strengths by time (a reading is kept only when it differs from the last one kept).
 */
public final class SignalRecorder {
    public final Context context;
    public String lastMcc;
    public final ArrayList<String> mccChanges = new ArrayList<>();
    public final TreeMap<Long, String> serviceStateHistory = new TreeMap<>();
    public String serviceStateHash = "";
    public final TreeMap<Long, String> signalStrengthHistory = new TreeMap<>();
    public String signalStrengthHash = "";
    public final SignalSummary signalTracker = new SignalSummary();

    public SignalRecorder(Context context) {
        this.context = context;
    }
}
