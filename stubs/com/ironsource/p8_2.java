// Stand-in: ironSource's ad-unit controller (R8 name p8_2; the ironSource SDK is not served): a is
// the handler it hands its requests to, and it is the callback of each.
package com.ironsource;

import java.util.Map;

import org.json.JSONObject;

public class p8_2 implements g3_2, f3_2 {
    public Handler a;

    public interface Handler {
        void a(JSONObject payload, g3_2 callback);

        void a(String message, String adUnitId, q3_2 adUnitData, g3_2 callback);

        void a(q3_2 adUnitData, Map payload, f3_2 callback);
    }
}
