package modules;

import org.json.JSONObject;

import java.util.ArrayList;

/** Call drops per technology of one subscription, with the times of recent weak-signal samples. */
public final class CallDropStats implements ModuleStats {
    public long lastOutOfServiceTime;
    public long lastIdleTime;
    public final ArrayList<Long> gsmWeakSignalTimes = new ArrayList<>();
    public final ArrayList<Long> wcdmaWeakSignalTimes = new ArrayList<>();
    public final ArrayList<Long> lteWeakSignalTimes = new ArrayList<>();
    public final ArrayList<Long> nrWeakSignalTimes = new ArrayList<>();
    public int gsmDrops;
    public int wcdmaDrops;
    public int lteDrops;
    public int nrDrops;

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("gsmDrops", gsmDrops);
        json.put("wcdmaDrops", wcdmaDrops);
        json.put("lteDrops", lteDrops);
        json.put("nrDrops", nrDrops);
        return json;
    }
}
