// Stand-in: ironSource's IronLog (the ironSource SDK is not served): a log level writing to the Android log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    CALLBACK;

    public void info(String message) {
        Log.i("IronSource", name() + ": " + message);
    }
}
