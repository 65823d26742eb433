package app.probe;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.util.AppUtils;
import common.NetworkUtils;
import oh.mypackage.hasnoname.R;
import prefs.AppPreferences;
import widgetdata.LoadedView;

/** The probe reports' device readings, the senders of the connection-check log (logC), and the plan widget's drawing. */
public final class ProbeUtils {
    private ProbeUtils() {
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "|" + info.getLongVersionCode();
        } catch (Exception e) {
            return "0.0|0";
        }
    }

    /** The Wi-Fi RSSI (dBm) while on Wi-Fi, else "". */
    public static String getRssi(Context context) {
        if (!NetworkUtils.isWifiConnected(context)) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? "" : String.valueOf(info.getRssi());
    }

    /** The data network type's generation and number, "4G|13". */
    public static String getCellularType(Context context, TelephonyManager telephonyManager) {
        int type;
        try {
            type = telephonyManager.getDataNetworkType();
        } catch (SecurityException e) {
            return "";
        }
        String generation = NetworkUtils.isNrType(type) ? "5G" : NetworkUtils.is4G(type) ? "4G"
                : NetworkUtils.is3G(type) ? "3G" : NetworkUtils.is2G(type) ? "2G" : "";
        return generation + "|" + type;
    }

    private static SignalStrength signalStrength(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager == null ? null : telephonyManager.getSignalStrength();
    }

    public static String getSignalStrengthString(Context context) {
        SignalStrength strength = signalStrength(context);
        return strength == null ? "" : strength.toString();
    }

    /** The level and dBm of each radio the signal strength lists, keyed by its type. */
    public static HashMap<String, Object> getSignalExtras(Context context) {
        HashMap<String, Object> extras = new HashMap<>();
        SignalStrength strength = signalStrength(context);
        if (strength != null) {
            for (CellSignalStrength cell : strength.getCellSignalStrengths()) {
                String name = cell.getClass().getSimpleName().replace("CellSignalStrength", "");
                extras.put(name + "Level", cell.getLevel());
                extras.put(name + "Dbm", cell.getDbm());
            }
        }
        return extras;
    }

    /** Resends a stored connection-check log to "/logc"; true on 200. */
    public static boolean sendBackupToLogC(Context context, String payload) {
        return postJson(AppPreferences.get(context).logServerUrl + "/logc", payload);
    }

    /** Posts a JSON text; true when the server answers 200. */
    public static boolean postJson(String url, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Fills the plan widget's wide or narrow layout from the plan summary and shows it. */
    public static void updateWidgetWithPlan(Context context, AppWidgetManager appWidgetManager, int appWidgetId, LoadedView view, boolean isWide) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                isWide ? R.layout.app_widget_with_plan_wide : R.layout.app_widget_with_plan);
        views.setTextViewText(R.id.widget_plan_title, view.getTitle().isEmpty() ? context.getString(R.string.widget_no_plan) : view.getTitle());
        views.setTextViewText(R.id.widget_plan_subtitle, view.getSubtitle());
        views.setTextViewText(R.id.widget_plan_usage, context.getString(R.string.widget_plan_used, view.getUsage(), view.getLimit()));
        views.setTextViewText(R.id.widget_plan_remaining, context.getString(R.string.widget_remaining, view.getRemaining()));
        views.setProgressBar(R.id.widget_plan_progress, 100, view.getPercent(), false);
        views.setDisplayedChild(R.id.widget_flipper, view.getCurrentDisplayedChildIndex());
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
