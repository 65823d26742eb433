package modules;

import org.json.JSONObject;

import java.util.HashMap;

/** Network-type transitions of one subscription: the last state and readings, and the count of each "from>to". */
public final class TransitionStats implements ModuleStats {
    public int previousState = Integer.MAX_VALUE;
    public int previousPrimaryValue = -1;
    public int previousSecondaryValue = -1;
    public final HashMap<String, Integer> transitions = new HashMap<>();

    @Override
    public JSONObject toJson() throws Exception {
        return new JSONObject(transitions);
    }
}
