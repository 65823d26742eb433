package app.cell;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.passive.Module;

/**
 * The passive session's voice traffic and quality module: each tick reads every subscription's
 * radio state and PassiveTask kind 1 counts call drops, poor signal and calls per subscription.
 */
public final class DisplayModelContinuation implements Module {
    /** Call trackers by subscription id, kept across sessions. */
    public static final HashMap<Integer, PlanSummaryContinuation> callTrackers = new HashMap<>();

    public final Context context;
    public long startTime = -1;
    public final HashMap<Integer, CellStats> statsBySubscription = new HashMap<>();

    public DisplayModelContinuation(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "VoiceTrafficAndQuality";
    }

    @Override
    public void tick() {
        new PassiveTask(1, this, RadioStates.read(context)).run();
    }

    @Override
    public void stop() {
    }

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("StartTime", startTime);
        for (Map.Entry<Integer, CellStats> entry : statsBySubscription.entrySet()) {
            CellStats stats = entry.getValue();
            JSONObject subscription = new JSONObject();
            subscription.put("GsmDrops", stats.gsmDrops);
            subscription.put("WcdmaDrops", stats.wcdmaDrops);
            subscription.put("LteDrops", stats.lteDrops);
            subscription.put("GsmPoorSamples", stats.gsmPoorSamples);
            subscription.put("WcdmaPoorSamples", stats.wcdmaPoorSamples);
            subscription.put("LtePoorSamples", stats.ltePoorSamples);
            subscription.put("IncomingCalls", stats.incomingCalls);
            subscription.put("OutgoingCalls", stats.outgoingCalls);
            subscription.put("OffhookSamples", stats.offhookSamples);
            json.put("subId_" + entry.getKey(), subscription);
        }
        return json;
    }
}
