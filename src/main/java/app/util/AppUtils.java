package app.util;

import android.util.Log;

import java.util.Locale;

/**
 * The measurement SDK's log helpers.
 */
public final class AppUtils {
    private static final String TAG = "SDK";

    private AppUtils() {
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logFormatted(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void logStackTrace(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logException(Throwable throwable, String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args), throwable);
    }
}
