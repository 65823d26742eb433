package modules;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.dispatch.DispatchRunnable;
import app.passive.Module;
import cells.CellRecord;

/**
 * The call-drop module: each tick DispatchRunnable kind 22 counts calls that end right after a
 * loss of service or weak signal, per technology and subscription.
 */
public final class CallDropModule implements Module {
    /** How long a weak-signal sample counts as recent (ms). */
    public static final long WEAK_SIGNAL_WINDOW_MS = 10000L;

    public final Context context;
    public long startTime = -1L;
    public final HashMap<Integer, CallDropStats> statsBySubscription = new HashMap<>();

    public CallDropModule(Context context) {
        this.context = context;
    }

    /** Drops the weak-signal samples that are no longer recent. */
    public static void trimSamples(CallDropModule module, CallDropStats stats) {
        long oldest = System.currentTimeMillis() - WEAK_SIGNAL_WINDOW_MS;
        for (ArrayList<Long> times : new ArrayList[] {stats.gsmWeakSignalTimes, stats.wcdmaWeakSignalTimes,
                stats.lteWeakSignalTimes, stats.nrWeakSignalTimes}) {
            times.removeIf(time -> time < oldest);
        }
    }

    /** Whether a weak signal of the technology ("Gsm", "Wcdma", "Lte", "Nr") was seen recently. */
    public static boolean hasRecentWeakSignal(CallDropModule module, String technology, CallDropStats stats) {
        ArrayList<Long> times;
        switch (technology) {
            case "Gsm":
                times = stats.gsmWeakSignalTimes;
                break;
            case "Wcdma":
                times = stats.wcdmaWeakSignalTimes;
                break;
            case "Lte":
                times = stats.lteWeakSignalTimes;
                break;
            default:
                times = stats.nrWeakSignalTimes;
        }
        long oldest = System.currentTimeMillis() - WEAK_SIGNAL_WINDOW_MS;
        for (long time : times) {
            if (time >= oldest) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getName() {
        return "CallDrop";
    }

    @Override
    public void tick() {
        new DispatchRunnable(22, this, CellRecord.readAll(context)).run();
    }

    @Override
    public void stop() {
    }

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, CallDropStats> entry : statsBySubscription.entrySet()) {
            json.put("subId_" + entry.getKey(), entry.getValue().toJson());
        }
        return json;
    }
}
