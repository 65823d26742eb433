package modules;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dispatch.DispatchRunnable;
import app.passive.Module;
import app.util.AppUtils;
import cells.CellRecord;

/**
 * A cell KPI module; its kind is the DispatchRunnable kind each tick runs: 23 service states, 24
 * network type by call/data activity, 25 network-type transitions, 28 call/data mix, 29 cells
 * heard (poor dominance).
 */
public final class CellModule implements Module {
    public final Context context;
    public final int kind;
    public long startTime = -1L;
    /** The data network type of the default subscription at the last tick. */
    public int networkType = Integer.MAX_VALUE;
    public final HashMap<Integer, ModuleStats> statsBySubscription = new HashMap<>();

    public CellModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Counts a change of network type as "from>to" and keeps the serving signal readings. */
    public static void updateTransitionStats(CellModule module, TransitionStats stats, CellRecord cell) {
        if (cell.networkType == Integer.MAX_VALUE) {
            return;
        }
        if (stats.previousState != Integer.MAX_VALUE && stats.previousState != cell.networkType) {
            String key = stats.previousState + ">" + cell.networkType;
            Integer count = stats.transitions.get(key);
            stats.transitions.put(key, count == null ? 1 : count + 1);
        }
        stats.previousState = cell.networkType;
        if (cell.signal != null) {
            Integer primary = cell.signal.lteRsrp != null ? cell.signal.lteRsrp : cell.signal.nrRsrp;
            Integer secondary = cell.signal.lteRsrq != null ? cell.signal.lteRsrq : cell.signal.nrRsrq;
            stats.previousPrimaryValue = primary == null ? -1 : primary;
            stats.previousSecondaryValue = secondary == null ? -1 : secondary;
        }
    }

    /** Counts a sample under the number of cells heard. */
    public static void countCells(List cells, SparseIntArray counts) {
        counts.put(cells.size(), counts.get(cells.size()) + 1);
    }

    @Override
    public String getName() {
        return "Cell" + kind;
    }

    @Override
    public void tick() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            networkType = telephonyManager == null ? Integer.MAX_VALUE : telephonyManager.getDataNetworkType();
        } catch (SecurityException e) {
            AppUtils.logStackTrace(e);
        }
        new DispatchRunnable(kind, this, CellRecord.readAll(context)).run();
    }

    @Override
    public void stop() {
    }

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, ModuleStats> entry : statsBySubscription.entrySet()) {
            json.put("subId_" + entry.getKey(), entry.getValue().toJson());
        }
        return json;
    }
}
