package cj;

import android.content.Context;
import android.os.Bundle;

/** gRPC's TimeProvider: the current time (ns). Its static logEvent is the app's analytics under this name. */
public interface Analytics {
    long now();

    /** Hands on to the app's analytics, {@link app.analytics.Analytics#logEvent}. */
    static void logEvent(Context context, String name, Bundle params) {
        app.analytics.Analytics.logEvent(context, name, params);
    }
}
