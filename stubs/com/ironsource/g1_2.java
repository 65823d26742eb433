// Stand-in: ironSource's demand-only banner callbacks (R8 name g1_2; the ironSource SDK is not
// served): a(instanceId, message) logs a callback for the instance.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronLog;

public class g1_2 {
    public void a(String instanceId, String message) {
        IronLog.CALLBACK.info("instanceId=" + instanceId + " " + message);
    }
}
