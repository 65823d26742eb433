package sender;

import android.content.Context;

import app.probe.ProbeUtils;
import prefs.AppPreferences;

/** Sends a Wi-Fi log (logW) to "/logw"; true on 200. */
public final class LogWSender {
    private LogWSender() {
    }

    public static boolean send(Context context, String payload) {
        return ProbeUtils.postJson(AppPreferences.get(context).logServerUrl + "/logw", payload);
    }
}
