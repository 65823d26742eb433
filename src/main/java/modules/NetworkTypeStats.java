package modules;

import org.json.JSONObject;

/** Samples per network type and call/data activity (idle, call, data, call with data) of one subscription. */
public final class NetworkTypeStats implements ModuleStats {
    public int gsmCall;
    public int gsmCallData;
    public int gsmData;
    public int gsmIdle;
    public int hspaCall;
    public int hspaCallData;
    public int hspaData;
    public int hspaIdle;
    public int hspapCall;
    public int hspapCallData;
    public int hspapData;
    public int hspapIdle;
    public int lteCall;
    public int lteCallData;
    public int lteData;
    public int lteIdle;
    public int nrCall;
    public int nrCallData;
    public int nrData;
    public int nrIdle;
    public int trackedData;
    public int trackedIdle;
    public int umtsCall;
    public int umtsCallData;
    public int umtsData;
    public int umtsIdle;

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("gsmCall", gsmCall);
        json.put("gsmCallData", gsmCallData);
        json.put("gsmData", gsmData);
        json.put("gsmIdle", gsmIdle);
        json.put("hspaCall", hspaCall);
        json.put("hspaCallData", hspaCallData);
        json.put("hspaData", hspaData);
        json.put("hspaIdle", hspaIdle);
        json.put("hspapCall", hspapCall);
        json.put("hspapCallData", hspapCallData);
        json.put("hspapData", hspapData);
        json.put("hspapIdle", hspapIdle);
        json.put("lteCall", lteCall);
        json.put("lteCallData", lteCallData);
        json.put("lteData", lteData);
        json.put("lteIdle", lteIdle);
        json.put("nrCall", nrCall);
        json.put("nrCallData", nrCallData);
        json.put("nrData", nrData);
        json.put("nrIdle", nrIdle);
        json.put("trackedData", trackedData);
        json.put("trackedIdle", trackedIdle);
        json.put("umtsCall", umtsCall);
        json.put("umtsCallData", umtsCallData);
        json.put("umtsData", umtsData);
        json.put("umtsIdle", umtsIdle);
        return json;
    }
}
