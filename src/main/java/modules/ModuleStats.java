package modules;

import org.json.JSONObject;

/** What a KPI module gathered for one subscription. */
public interface ModuleStats {
    JSONObject toJson() throws Exception;
}
