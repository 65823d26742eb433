package app.cell;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import app.location.LocationWorkerThreads;
import common.NetworkUtils;
import app.passive.Module;

/**
 * The passive session's throughput module: each tick PassiveTask kind 0 takes the levels and
 * throughputs the sampling threads gathered into histograms and lists per operator.
 */
public final class ChatSession implements Module {
    public final Context context;
    public long startTime = -1;
    public LocationWorkerThreads workerThreads;
    public int subscriptionId;
    public String deviceInfo;
    public boolean detailedMode;
    public final HashMap<String, HashMap> bestHistograms = new HashMap<>();
    public final HashMap<String, HashMap> worstHistograms = new HashMap<>();
    public final HashMap<String, HashMap> rsrpHistograms = new HashMap<>();
    public final HashMap<String, HashMap> rsrqHistograms = new HashMap<>();
    public HashMap bestHistogram;
    public HashMap worstHistogram;
    public HashMap rsrpHistogram;
    public HashMap rsrqHistogram;
    public final HashMap<String, List> levelLists = new HashMap<>();
    public final HashMap<String, List> throughputLists = new HashMap<>();

    public ChatSession(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "Throughput";
    }

    @Override
    public void tick() {
        new PassiveTask(0, this, RadioStates.read(context)).run();
    }

    @Override
    public void stop() {
    }

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("StartTime", startTime);
        json.put("DeviceInfo", deviceInfo);
        json.put("BestLevels", NetworkUtils.mapToJson(bestHistograms));
        json.put("WorstLevels", NetworkUtils.mapToJson(worstHistograms));
        json.put("Levels", NetworkUtils.mapToJson(levelLists));
        json.put("Throughputs", NetworkUtils.mapToJson(throughputLists));
        return json;
    }
}
