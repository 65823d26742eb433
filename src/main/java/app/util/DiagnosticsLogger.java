package app.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/** The speed test's log helpers. */
public final class DiagnosticsLogger {
    private DiagnosticsLogger() {
    }

    public static void log(String message) {
        AppUtils.logMessage(message);
    }

    public static void logFormat(String format, Object... args) {
        AppUtils.logFormatted(format, args);
    }

    public static void logException(Throwable throwable) {
        AppUtils.logStackTrace(throwable);
    }

    /** Adds the device's make, model and OS to a log. */
    public static void fillDeviceInfo(Context context, JSONObject json) throws Exception {
        json.put("DeviceInfo", Build.MANUFACTURER + "|" + Build.MODEL);
        json.put("OSVersion", Build.VERSION.SDK_INT + "|" + Build.VERSION.RELEASE);
        json.put("PackageName", context.getPackageName());
    }
}
