package issues;

import android.content.Context;

import app.probe.ProbeUtils;
import prefs.AppPreferences;

/** Sends a connection-issue log (kind 3: a stored one) to "/logci"; true on 200. */
public final class ConnectionIssueLogger {
    private final Context context;
    private final int kind;

    public ConnectionIssueLogger(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public boolean send(String payload, int retry) {
        return ProbeUtils.postJson(AppPreferences.get(context).logServerUrl + "/logci", payload);
    }
}
