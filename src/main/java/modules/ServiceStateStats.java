package modules;

import org.json.JSONObject;

/** Samples per service state, and how often service was lost, for one subscription. */
public final class ServiceStateStats implements ModuleStats {
    public int lastState = Integer.MAX_VALUE;
    public int outOfServiceEvents;
    public int inServiceCount;
    public int outOfServiceCount;
    public int emergencyOnlyCount;
    public int powerOffCount;

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("outOfServiceEvents", outOfServiceEvents);
        json.put("inServiceCount", inServiceCount);
        json.put("outOfServiceCount", outOfServiceCount);
        json.put("emergencyOnlyCount", emergencyOnlyCount);
        json.put("powerOffCount", powerOffCount);
        return json;
    }
}
