package modules;

import android.content.Context;
import android.telephony.CellIdentity;
import android.telephony.CellInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.dispatch.DispatchRunnable;
import app.passive.Module;
import cells.CellRecord;
import speed.SpeedMonitor;

/**
 * A data KPI module; its kind is the DispatchRunnable kind each tick runs: 26 the cells that
 * served, 27 data states with the device's speed in buckets.
 */
public final class DataUsageModule implements Module {
    public final Context context;
    public final int kind;
    public long startTime = -1L;
    /** The speed monitor kind 27 reads. */
    public Object converter;
    public final HashMap<Integer, ModuleStats> statsBySubscription = new HashMap<>();

    public DataUsageModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Records the serving cell's identity when it changed since the last sample. */
    public static void updateCellDetails(DataUsageModule module, CellDetailStats stats, CellRecord cell) throws Exception {
        for (CellInfo info : cell.cellInfoList) {
            if (!info.isRegistered()) {
                continue;
            }
            CellIdentity identity = info.getCellIdentity();
            JSONObject details = new JSONObject();
            details.put("type", info.getClass().getSimpleName());
            details.put("identity", String.valueOf(identity));
            details.put("operator", String.valueOf(identity.getOperatorAlphaLong()));
            if (!details.toString().equals(stats.details.toString())) {
                stats.details = details;
                JSONObject entry = new JSONObject(details.toString());
                entry.put("time", System.currentTimeMillis());
                stats.entries.add(entry);
            }
            return;
        }
    }

    @Override
    public String getName() {
        return "Data" + kind;
    }

    @Override
    public void tick() {
        SpeedMonitor.getInstance().update();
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
