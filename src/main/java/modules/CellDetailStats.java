package modules;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The distinct cells one subscription was served by: the last cell's details and every change. */
public final class CellDetailStats implements ModuleStats {
    public JSONObject details;
    public ArrayList<JSONObject> entries;

    @Override
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("cells", new JSONArray(entries));
        return json;
    }
}
