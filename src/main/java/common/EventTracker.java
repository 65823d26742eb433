package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.util.AppUtils;

/** Counts the SDK's events and counters in the default preferences and logs them. */
public final class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void track(Context context, EventType type, Bundle extras) {
        AppUtils.logMessage("Event: " + type + (extras == null ? "" : " " + extras));
        add(context, "SPROBE_EVENT_" + type.name());
    }

    /** The same as {@link #track}, under the name the speed-test view-model calls. */
    public void logEvent(Context context, EventType type, Bundle extras) {
        track(context, type, extras);
    }

    public void increment(Context context, int counter) {
        add(context, "SPROBE_COUNTER_" + counter);
    }

    /** Counts a dropped backup entry of a log type (1 passive, 2 logC, 3 logS). */
    public void sendCounter(Context context, int counterType) {
        add(context, "SPROBE_DROPPED_" + counterType);
    }

    public int count(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /** Debug logs go to the log only; there is nothing to resend. */
    public static boolean sendSdkDebug(String payload) {
        AppUtils.logMessage("SdkDebug: " + payload);
        return true;
    }

    private static synchronized void add(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).commit();
    }
}
