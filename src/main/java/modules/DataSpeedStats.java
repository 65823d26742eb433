package modules;

import org.json.JSONObject;

/** Samples per data state, and the device's speed (Mbps) in buckets while connected, of one subscription. */
public final class DataSpeedStats implements ModuleStats {
    public int connectedCount;
    public int connectingCount;
    public int disconnectedCount;
    public int suspendedCount;
    public int unknownCount;
    public int downloadAbove5;
    public int downloadAbove3;
    public int downloadAbove1;
    public int downloadBelow1;
    public int uploadAbove5;
    public int uploadAbove3;
    public int uploadAbove1;
    public int uploadBelow1;

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("connectedCount", connectedCount);
        json.put("connectingCount", connectingCount);
        json.put("disconnectedCount", disconnectedCount);
        json.put("suspendedCount", suspendedCount);
        json.put("unknownCount", unknownCount);
        json.put("downloadAbove5", downloadAbove5);
        json.put("downloadAbove3", downloadAbove3);
        json.put("downloadAbove1", downloadAbove1);
        json.put("downloadBelow1", downloadBelow1);
        json.put("uploadAbove5", uploadAbove5);
        json.put("uploadAbove3", uploadAbove3);
        json.put("uploadAbove1", uploadAbove1);
        json.put("uploadBelow1", uploadBelow1);
        return json;
    }
}
