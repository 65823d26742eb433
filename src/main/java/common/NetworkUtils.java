package common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;

/**
 * The measurement SDK's network helpers.
 */
public final class NetworkUtils {
    /** The action of the SDK's status broadcasts; the extras carry "state" and its data. */
    public static final String STATUS_ACTION = "com.bradania.android.sdk.STATUS";

    private static volatile boolean testRunning;

    private NetworkUtils() {
    }

    /** Sleeps for ms milliseconds; an interrupt ends the sleep early and keeps the thread's flag. */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void pause(long ms) {
        sleep(ms);
    }

    public static double round(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static float roundFloat(float value, int places) {
        return (float) round(value, places);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** "WIFI", "MOBILE" with its generation ("MOBILE_4G"), "OTHER" or "NONE". */
    public static String getActiveConnection(Context context, TelephonyManager telephonyManager) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "NONE";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            int type = 0;
            try {
                type = telephonyManager == null ? 0 : telephonyManager.getDataNetworkType();
            } catch (SecurityException e) {
                AppUtils.logStackTrace(e);
            }
            return isNrType(type) ? "MOBILE_5G" : is4G(type) ? "MOBILE_4G" : is3G(type) ? "MOBILE_3G"
                    : is2G(type) ? "MOBILE_2G" : "MOBILE";
        }
        return "OTHER";
    }

    /** Whether the device charges; null when unknown. */
    public static Boolean isCharging(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager == null ? null : manager.isCharging();
    }

    public static boolean isPowerSaveMode(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isPowerSaveMode();
    }

    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The BSSID of the Wi-Fi access point while on Wi-Fi, else null. */
    public static String getBssid(Context context) {
        if (!isWifiConnected(context)) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    // Network types (TelephonyManager.NETWORK_TYPE_*) by generation.

    public static boolean is2G(int type) {
        return type == TelephonyManager.NETWORK_TYPE_GPRS || type == TelephonyManager.NETWORK_TYPE_EDGE
                || type == TelephonyManager.NETWORK_TYPE_CDMA || type == TelephonyManager.NETWORK_TYPE_1xRTT
                || type == TelephonyManager.NETWORK_TYPE_IDEN || type == TelephonyManager.NETWORK_TYPE_GSM;
    }

    public static boolean is3G(int type) {
        return type == TelephonyManager.NETWORK_TYPE_UMTS || type == TelephonyManager.NETWORK_TYPE_EVDO_0
                || type == TelephonyManager.NETWORK_TYPE_EVDO_A || type == TelephonyManager.NETWORK_TYPE_HSDPA
                || type == TelephonyManager.NETWORK_TYPE_HSUPA || type == TelephonyManager.NETWORK_TYPE_HSPA
                || type == TelephonyManager.NETWORK_TYPE_EVDO_B || type == TelephonyManager.NETWORK_TYPE_EHRPD
                || type == TelephonyManager.NETWORK_TYPE_HSPAP || type == TelephonyManager.NETWORK_TYPE_TD_SCDMA;
    }

    public static boolean is4G(int type) {
        return type == TelephonyManager.NETWORK_TYPE_LTE || type == TelephonyManager.NETWORK_TYPE_IWLAN;
    }

    public static boolean isGsmType(int type) {
        return is2G(type);
    }

    public static boolean isWcdmaType(int type) {
        return is3G(type);
    }

    public static boolean isLteType(int type) {
        return is4G(type);
    }

    public static boolean isNrType(int type) {
        return type == TelephonyManager.NETWORK_TYPE_NR;
    }

    /** The mobile types the KPI modules count. */
    public static boolean isTrackedType(int type) {
        return is2G(type) || is3G(type) || is4G(type) || isNrType(type);
    }

    /** One download/upload thread on 2G and 3G, more on faster links. */
    public static boolean useSingleThread(Context context, TelephonyManager telephonyManager) {
        if (isWifiConnected(context) || telephonyManager == null) {
            return false;
        }
        try {
            int type = telephonyManager.getDataNetworkType();
            return is2G(type) || is3G(type);
        } catch (SecurityException e) {
            return false;
        }
    }

    public static void setTestRunning(Context context, boolean running) {
        testRunning = running;
    }

    /** The relative standard deviation of the values, in percent; 0 for fewer than two. */
    public static double percentDeviation(List values) {
        if (values == null || values.size() < 2) {
            return 0.0;
        }
        double sum = 0.0;
        for (Object value : values) {
            sum += ((Number) value).doubleValue();
        }
        double mean = sum / values.size();
        if (mean == 0.0) {
            return 0.0;
        }
        double squares = 0.0;
        for (Object value : values) {
            double difference = ((Number) value).doubleValue() - mean;
            squares += difference * difference;
        }
        return Math.sqrt(squares / values.size()) * 100.0 / Math.abs(mean);
    }

    /**
     * The speed samples without the slowest and fastest tenth (none dropped below ten samples), in
     * their order.
     */
    public static ArrayList filterSamples(List samples) {
        ArrayList<Long> sorted = new ArrayList<>();
        for (Object sample : samples) {
            sorted.add(((Number) sample).longValue());
        }
        Collections.sort(sorted);
        int drop = sorted.size() / 10;
        long low = sorted.isEmpty() ? 0L : sorted.get(drop);
        long high = sorted.isEmpty() ? 0L : sorted.get(sorted.size() - 1 - drop);
        ArrayList<Long> kept = new ArrayList<>();
        int droppedLow = 0;
        int droppedHigh = 0;
        for (Object sample : samples) {
            long value = ((Number) sample).longValue();
            if (value < low && droppedLow < drop) {
                droppedLow++;
            } else if (value > high && droppedHigh < drop) {
                droppedHigh++;
            } else {
                kept.add(value);
            }
        }
        return kept;
    }

    /** The map as JSON, keys as text; nested maps and lists become objects and arrays. */
    public static JSONObject mapToJson(Map map) throws Exception {
        JSONObject json = new JSONObject();
        for (Object key : map.keySet()) {
            json.put(String.valueOf(key), toJsonValue(map.get(key)));
        }
        return json;
    }

    private static Object toJsonValue(Object value) throws Exception {
        if (value instanceof Map) {
            return mapToJson((Map) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }

    public static JSONObject sparseToJson(SparseIntArray array) throws Exception {
        JSONObject json = new JSONObject();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                json.put(String.valueOf(array.keyAt(i)), array.valueAt(i));
            }
        }
        return json;
    }

    /** Adds the connection and Wi-Fi link to a log. */
    public static void fillNetworkInfo(Context context, JSONObject json) throws Exception {
        json.put("ActiveConnection", getActiveConnection(context,
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)));
        if (isWifiConnected(context)) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info != null) {
                json.put("LinkSpeed", info.getLinkSpeed());
                json.put("RSSI", info.getRssi());
            }
        }
    }

    /** Sends the SDK's status broadcast. */
    public static void broadcastStatus(Context context, Bundle bundle) {
        context.sendBroadcast(new Intent(STATUS_ACTION).setPackage(context.getPackageName()).putExtras(bundle));
    }

    public static void broadcastState(Context context, Bundle bundle) {
        broadcastStatus(context, bundle);
    }

    public static void sendMessage(Context context, Bundle bundle) {
        broadcastStatus(context, bundle);
    }

    public static boolean canReportState(Context context) {
        return true;
    }

    public static void reportState(Context context, Bundle bundle) {
        broadcastStatus(context, bundle);
    }

    /** Whether WorkManager holds unfinished work with the tag. */
    public static boolean hasTag(Context context, String tag) {
        try {
            for (WorkInfo info : WorkManager.getInstance(context).getWorkInfosByTag(tag).get()) {
                if (!info.getState().isFinished()) {
                    return true;
                }
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        return false;
    }

    /** Keeps the session's network monitoring on for durationMs. */
    public static void startMonitoring(Context context, long durationMs) {
        Bundle bundle = new Bundle();
        bundle.putString("state", "MONITORING");
        bundle.putLong("duration", durationMs);
        broadcastStatus(context, bundle);
    }
}
