package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;
import java.util.UUID;

import app.util.AppUtils;

/** The measurement SDK's store of device identity, settings and the last fix (default preferences). */
public final class DeviceInfoProvider {
    private static DeviceInfoProvider instance;

    public final Context context;
    private final SharedPreferences preferences;

    private DeviceInfoProvider(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DeviceInfoProvider(appContext);
        }
        return instance;
    }

    public static void logError(Throwable throwable) {
        AppUtils.logStackTrace(throwable);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** A random id made once and kept. */
    public synchronized String getUniqueId() {
        String id = preferences.getString("SPROBE_USERID_STRING_KEY", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("SPROBE_USERID_STRING_KEY", id).apply();
        }
        return id;
    }

    public String getCustomerTag() {
        return preferences.getString("SPROBE_CUSTOMER_TAG_KEY", "");
    }

    public String getCustomerId() {
        return preferences.getString("SPROBE_CUSTOMER_ID_KEY", "");
    }

    public String getUserLocale() {
        return Locale.getDefault().toString();
    }

    public boolean isBackgroundTestingEnabled() {
        return preferences.getBoolean("SPROBE_BACKGROUND_TESTING_KEY", true);
    }

    public com.bradania.android.sdk.data.model.ProbeConfig getProbeConfig() {
        return prefs.AppPreferences.getProbeConfig(context, null);
    }

    /** Keeps a fix as the SDK's stored location. */
    public void saveLocation(Location location) {
        if (location == null) {
            return;
        }
        preferences.edit()
                .putString("SPROBE_LOCATION_LAT_KEY", String.valueOf(location.getLatitude()))
                .putString("SPROBE_LOCATION_LON_KEY", String.valueOf(location.getLongitude()))
                .putString("SPROBE_LOCATION_ACC_KEY", String.valueOf(location.getAccuracy()))
                .putString("SPROBE_LOCATION_PROVIDER_KEY", String.valueOf(location.getProvider()))
                .putLong("SPROBE_LOCATION_TIME_KEY", location.getTime())
                .apply();
    }

    /** The device's make and model, "manufacturer|model". */
    public String readDeviceInfo() {
        return Build.MANUFACTURER + "|" + Build.MODEL;
    }
}
