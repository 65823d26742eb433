package modules;

import org.json.JSONObject;

/** Samples of the call and data mix (idle or in a call, with or without data) of one subscription. */
public final class CallDataStats implements ModuleStats {
    public int idleNoData;
    public int callNoData;
    public int idleWithData;
    public int callWithData;

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("idleNoData", idleNoData);
        json.put("callNoData", callNoData);
        json.put("idleWithData", idleWithData);
        json.put("callWithData", callWithData);
        return json;
    }
}
