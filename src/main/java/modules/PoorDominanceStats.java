package modules;

import android.util.SparseIntArray;

import org.json.JSONObject;

import common.NetworkUtils;

/** Samples by the number of cells heard (key), of one subscription. */
public final class PoorDominanceStats implements ModuleStats {
    public SparseIntArray cellCounts;

    @Override
    public JSONObject toJson() throws Exception {
        return NetworkUtils.sparseToJson(cellCounts);
    }
}
