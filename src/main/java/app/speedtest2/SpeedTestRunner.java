/*
 * Runs a complete network speed test on a background thread and reports each phase to a handler:
 * server selection, ping and jitter, a timed download, a timed upload, and then a SpeedTestResult.
 * startAsync resets the measurement fields and starts run on testThread, and it refuses to start
 * while that field is non-null; run clears the field on each exit. Progress, stage changes,
 * warnings and errors travel as numbered Message codes through postMessage, and the stage field
 * holds the stage code last set. While transfers run, monitor threads, UPnP router byte counts and
 * TrafficStats readings are gathered, and run later turns them into Wi-Fi stability and
 * cross-traffic figures. prepareDataForLogs flattens a result plus device, location and
 * subscription details into one JSON object, and sendToLogS posts it and stores it in the database
 * when the post does not return 200.
 */
package app.speedtest2;

import a0.UpnpStatsTask;

import app.cell.ContextTask;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import bi.NetworkStats2;

import app.task.ResultLogTask;

import common.DeviceInfoProvider;
import common.EventTracker;
import common.EventType;
import common.NetworkUtils;

import com.bradania.android.sdk.Public.Server;
import com.bradania.android.sdk.Room.AppDatabase;

import text.StringUtils;

import di.ApiService;

import eventloop.DeviceUtils;

import app.util.BackgroundPinger;
import app.util.DiagnosticsLogger;
import app.util.PingResult;
import app.util.ResultBuilder;
import app.util.SpeedTestResult;
import app.util.TestOptions;

import backup.BackupLogEntry;

import app.core.ServiceMessageHandler;

import drawable.ProbeTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

import speedtest.callbacks.CallbackAdapter;

import app.speedtest.TestListener;

import app.dispatch.Triple;

import app.probe.ProbeUtils;

import oo.JsonRequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import qp.ApiResponse;

import rh.OutdoorDetector;
import policy.ConnectionCheck;
import rh.UpnpProbe;

import sj.MediaTypeUtils;

import app.telemetry2.SignalSummary;

import prefs.AppPreferences;

import cellstate.CellInfo2;

import telephony.SettingsManager;

/**
 * Implements Runnable so that startAsync can hand this same instance to testThread; all
 * measurement state lives in public fields that are reused from one run to the next.
 */
public final class SpeedTestRunner implements Runnable {
    /**
     * Assigned by run only when a test completes, so it holds the most recent completed result
     * across all runner instances and is not cleared when a later test fails.
     */
    public static SpeedTestResult lastResult;
    /**
     * Shared by every runner: run adds its callback to a probe that is still initialising, creates
     * a new one when none exists or it has not started, and otherwise reuses it; collectUpnpStats
     * and the wait loop in run read it directly.
     */
    public static UpnpProbe upnpProbe;
    /**
     * Bytes read by the download workers in MiB, rounded to four decimals; run compares it with
     * the router counters and the TrafficStats delta to estimate cross traffic.
     */
    public double downloadMb;
    public double uploadMb;
    /**
     * Worker count reached when the phase ends, which can be higher than the count the phase
     * started with because workers are added while it runs.
     */
    public int downloadThreadsUsed;
    public int uploadThreadsUsed;
    /**
     * Recreated at the start of each run; after the monitors stop, run converts the Wi-Fi lists
     * into percentage deviations and passes all of them to the result builder.
     */
    public ArrayList linkSpeeds;
    public ArrayList routerPingSamples;
    public ArrayList wifiSignalValues;
    /**
     * Gets one entry per 100 ms tick of the download phase: the worker count in use at that tick.
     */
    public ArrayList downloadThreadCounts;
    public ArrayList uploadThreadCounts;
    /**
     * Recreated by run; prepareDataForLogs takes a SparseIntArray argument of this kind and
     * exports it as PoorDominance only when it has entries.
     */
    public SparseIntArray poorDominance;
    public HashMap serviceStateMap;
    public HashMap signalStrengthsMap;
    public SignalSummary signalSummary;
    public String serviceStateHash = "";
    public String signalStrengthHash = "";
    /**
     * Unregistered in stopMonitors by calling listen with an empty event mask, then set to null.
     */
    public TelephonyStateListener phoneStateListener;
    public ArrayList pingSamples;
    /**
     * Each monitor thread is kept in a field so that run and stopMonitors can interrupt it; a null
     * field, as when a Wi-Fi-only monitor was skipped, is ignored.
     */
    public Thread locationMonitorThread;
    public Thread trafficMonitorThread;
    public Thread linkMonitorThread;
    public Thread signalMonitorThread;
    /**
     * Cleared before the matching thread is interrupted, both in run after the upload and in
     * stopMonitors.
     */
    public boolean trafficMonitorRunning;
    public boolean linkMonitorRunning;
    public TelephonyManager telephonyManager;
    /**
     * Default data subscription captured by startAsync; run uses it to choose, among all cells,
     * the one whose subscription id matches.
     */
    public Integer subscriptionId;
    public Context context;
    /**
     * Created by startAsync; until then postMessage drops every message.
     */
    public ServiceMessageHandler handler;
    public TestListener listener;
    /**
     * Percentage of the current transfer phase from elapsed time out of 10,000 ms; the upload
     * phase caps it at 99 until its finishing code sets 100.
     */
    public int progressPercent;
    /**
     * Average round-trip time truncated to whole milliseconds, or -1 when the ping returned no
     * samples.
     */
    public int pingMs;
    /**
     * Mean absolute difference between consecutive ping samples, or -1.0 when fewer than two
     * samples exist.
     */
    public double jitterMs;
    /**
     * Speeds are in Mbps: bytes times 8 divided by milliseconds gives kbps, and the phase methods
     * divide that by 1000.
     */
    public double downloadSpeed;
    public double uploadSpeed;
    /**
     * A value of 0.0 is treated as "no fix": run looks up the city only when both latitude and
     * longitude are non-zero.
     */
    public double latitude;
    public long testTimestamp;
    public double longitude;
    public double altitude;
    public float speed;
    public double locationAccuracy;
    /**
     * Set just before the ping phase; endTime is set after the upload analysis, and their
     * difference becomes the result's test length.
     */
    public long startTime;
    public long endTime;
    public TestOptions testOptions = new TestOptions();
    /**
     * Cleared at the start of each download phase; uploadSamplesMap is cleared the same way at the
     * start of each upload phase.
     */
    public final TreeMap downloadSamplesMap = new TreeMap<>();
    public final TreeMap uploadSamplesMap = new TreeMap<>();
    /**
     * Volatile because another thread sets it while the test thread reads it between phases and
     * inside the transfer loops.
     */
    public volatile boolean stopRequested = false;
    /**
     * Percentage deviation of link speed or RSSI level above which run marks Wi-Fi as unstable.
     */
    public final double unstableLinkThreshold;
    public String extraInfo;
    public String extraDetail;
    /**
     * Single-slot holder for a looper that stopMonitors quits after unregistering the phone state
     * listener.
     */
    public final Looper[] looperHolder;
    // router byte counters: download start/end, upload start/end
    public final long[] routerByteCounters;
    /**
     * Passed to the result as CrossTrafficStatsErrors and logged after the cross-traffic figures
     * are computed.
     */
    public String upnpStatsErrors;
    /**
     * Set to true by run when its checks trip and reset to false only by the constructor;
     * prepareDataForLogs exports each flag only when it is true.
     */
    public boolean unstableWifi;
    public boolean crossTraffic;
    /**
     * Filled by runDownloadTest with the filtered per-tick speeds; prepareDataForLogs reads these
     * fields directly instead of taking them from the result.
     */
    public final ArrayList filteredDownloadSamples;
    public final ArrayList filteredUploadSamples;
    /**
     * May be set before startAsync to force a server; when null, run selects one from the
     * downloaded list.
     */
    public Server server;
    /**
     * Non-null while a test thread owns this runner; run sets it back to null on each exit path so
     * a new startAsync call is accepted.
     */
    public Thread testThread;
    /**
     * Mirrors the last stage code posted: 1 start, 13 server list, 2 and 3 ping, 4 and 5 download,
     * 6 and 7 upload, 8 done, 9 aborted.
     */
    public int stage;

    public SpeedTestRunner() {
        unstableLinkThreshold = 15.0;
        extraInfo = "";
        extraDetail = "";
        looperHolder = new Looper[1];
        routerByteCounters = new long[4];
        upnpStatsErrors = "";
        unstableWifi = false;
        crossTraffic = false;
        filteredDownloadSamples = new ArrayList<>();
        filteredUploadSamples = new ArrayList<>();
        server = null;
        testThread = null;
        stage = 0;
    }

    /**
     * Posts one JSON log object and, when the post is not answered with 200 or fails, keeps it in
     * the local database instead.
     */
    public static void sendToLogS(Context context, JSONObject object) {
        // The payload is posted to this preference URL with /logs appended.
        String logUrl = AppPreferences.get(context).logServerUrl;
        AppPreferences.load(context);
        // Posting to the built-in log host requires the user's log permission; any other
        // configured host is posted to without that check.
        if (logUrl.contains("telemetry.example") && !AppPreferences.get(context).logPermissionGranted) {
            DiagnosticsLogger.log("SpeedTest::sendToLogS - permission denied");
            return;
        }
        DiagnosticsLogger.log("SpeedTest::sendToLogS: ".concat(logUrl));
        // Only an HTTP 200 counts as delivered; any other status code or any exception leaves sent
        // false and leads to the backup path.
        boolean sent = false;
        try {
            // The JSON text is sent as a UTF-8 body with media type application/json.
            JsonRequestBody body = JsonRequestBody.create(MediaTypeUtils.parse("application/json; charset=utf-8"),
                    object.toString());
            if (((ApiService) com.google.gson.internal.e_2.b().c).postLogs(logUrl.concat("/logs"), body).execute()
                    .rawResponse.code == 200) {
                sent = true;
            }
        } catch (Exception e) {
            DiagnosticsLogger.log("Error send logS : " + e);
        }
        // On success a status bundle with state ST_SENT is broadcast, the payload itself is added
        // to it only in debug mode, and two event counters are updated.
        if (sent) {
            DiagnosticsLogger.log("SpeedTest::sendToLogS:Success");
            Bundle bundle = new Bundle();
            bundle.putString("state", "ST_SENT");
            if (NetworkUtils.isDebugMode(context)) {
                bundle.putString("data", object.toString());
            }
            EventTracker.getInstance().track(context, EventType.LOG_S_SENT_RESULT, null);
            EventTracker.getInstance().increment(context, 9);
            NetworkUtils.broadcastStatus(context, bundle);
            return;
        }
        // sending failed: keep the payload in the database for a later retry
        try {
            DiagnosticsLogger.log("! SpeedTest::sendToLogs:BACKUP! -> " + object.toString());
            // The Backup field records the time of the failed attempt and is added before
            // serialising, so the stored payload carries it.
            object.put("Backup", System.currentTimeMillis());
            BackupLogEntry[] entries = new BackupLogEntry[1];
            BackupLogEntry entry = new BackupLogEntry();
            entry.timestamp = System.currentTimeMillis();
            // Each stored entry is tagged logS and keeps the full JSON text, including the Backup
            // field, as its payload.
            entry.type = "logS";
            entry.payload = object.toString();
            entries[0] = entry;
            AppDatabase.getDatabase(context).backupLogDao().insert(entries);
            EventTracker.getInstance().track(context, EventType.LOG_S_BACKUP_RESULT, null);
            EventTracker.getInstance().increment(context, 6);
        } catch (Exception e) {
            DiagnosticsLogger.logException(e);
        }
    }

    /**
     * Repeats the permission check and POST of sendToLogS for an already serialised payload but
     * stores nothing; it returns true only when the server answered 200, and false on permission
     * denial, another status or an exception.
     */
    public static boolean sendBackupToLogS(Context context, String data) {
        DiagnosticsLogger.log("SpeedTest:SendBackupToLogS - START");
        String logUrl = AppPreferences.get(context).logServerUrl;
        AppPreferences.load(context);
        boolean isDefaultLogger = logUrl.contains("telemetry.example");
        boolean sent = false;
        if (isDefaultLogger && !AppPreferences.get(context).logPermissionGranted) {
            DiagnosticsLogger.log("SpeedTest::sendToLogS - permission denied");
            return false;
        }
        DiagnosticsLogger.log("SpeedTest::sendToLogS: ".concat(logUrl));
        try {
            JsonRequestBody body = JsonRequestBody.create(MediaTypeUtils.parse("application/json; charset=utf-8"), data);
            if (((ApiService) com.google.gson.internal.e_2.b().c).postLogs(logUrl.concat("/logs"), body).execute()
                    .rawResponse.code == 200) {
                sent = true;
            }
        } catch (Exception e) {
            DiagnosticsLogger.log("Error send logS : " + e);
        }
        return sent;
    }

    /**
     * Takes one UPnP router statistics reading; run calls it with steps 0 to 3 before download,
     * after download, before upload and after upload, the same order as the routerByteCounters
     * slots it later subtracts.
     */
    public final void collectUpnpStats(int step) {
        // Off Wi-Fi the method returns without touching any state, so the counters keep whatever
        // values they held before.
        if (!NetworkUtils.isWifiConnected(context)) {
            return;
        }
        // The task is attached to the shared probe before the probe thread starts so that the
        // thread sees it.
        UpnpStatsTask statsTask = new UpnpStatsTask(this, step);
        UpnpProbe probe = SpeedTestRunner.upnpProbe;
        probe.statsTask = statsTask;
        // Runs the probe work with selector 23 on a separate thread and joins it, so the caller
        // blocks until the reading is taken before the next phase is timed.
        Thread thread = new Thread(new ProbeTask(probe, 23));
        thread.start();
        try {
            thread.join();
        } catch (Exception e) {
            // An interrupted join is appended to the probe's errorLog with a [UPnPIS:2] prefix
            // instead of being thrown.
            probe.errorLog = probe.errorLog + "[UPnPIS:2]" + e.getMessage() + ";";
        }
    }

    /**
     * Wraps what and obj in a new Message and hands it to the handler; nothing is queued when the
     * handler has not been created by startAsync yet.
     */
    public final void postMessage(int what, Serializable obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Prepares this runner for a test and starts run on a new thread; the per-run setup of lists
     * and servers happens inside run.
     */
    public final void startAsync(Context context) {
        // The telephony manager and default data subscription are captured here, on the caller's
        // thread, for the network checks and cell selection in run.
        telephonyManager = SettingsManager.getInstance().getTelephonyManager(context);
        subscriptionId = SettingsManager.getInstance().getDefaultDataSubId();
        this.context = context.getApplicationContext();
        // The handler is constructed with the main looper, so posted messages are processed there
        // rather than on the test thread.
        handler = new ServiceMessageHandler(this, Looper.getMainLooper(), 4);
        // Only one test per instance: while testThread is set the call returns without starting
        // anything, although the fields above have already been replaced.
        if (testThread != null) {
            DiagnosticsLogger.log("startAsync:testThread != null");
            return;
        }
        // The shared CF status is emptied so prepareDataForLogs exports it only when this run sets
        // it again.
        NetworkStats2.cfStatus = "";
        stopRequested = false;
        // Stage 1 is posted before the reset so listeners learn that a test has begun.
        stage = 1;
        postMessage(1, Boolean.TRUE);
        // Every measurement field is zeroed so progress messages and the result never carry values
        // from the previous run.
        progressPercent = 0;
        pingMs = 0;
        jitterMs = 0.0;
        downloadSpeed = 0.0;
        uploadSpeed = 0.0;
        startTime = 0L;
        endTime = 0L;
        downloadMb = 0.0;
        uploadMb = 0.0;
        downloadThreadsUsed = 0;
        uploadThreadsUsed = 0;
        latitude = 0.0;
        longitude = 0.0;
        locationAccuracy = 0.0;
        altitude = 0.0;
        speed = 0.0F;
        (testThread = new Thread(this)).start();
    }

    /**
     * Builds the JSON log record for a finished result and sends it with sendToLogS on the calling
     * thread; the result may be updated with a fallback location along the way.
     */
    public final void prepareDataForLogs(Context context, SpeedTestResult result, SparseIntArray dominance,
            HashMap states, HashMap strengths, SignalSummary summary) {
        DiagnosticsLogger.log("SpeedTest:prepareDataForLogs - START");
        JSONObject object = new JSONObject();
        try {
            Location location;
            // The result's own fix is used only when latitude, longitude and accuracy are all
            // non-zero; a zero in any of them counts as no fix.
            if (result.getLatitude().floatValue() != 0.0F && result.getLongitude().floatValue() != 0.0F
                    && result.getAccuracy().floatValue() != 0.0F) {
                location = new Location("fused");
                location.setLatitude(result.getLatitude().floatValue());
                location.setLongitude(result.getLongitude().floatValue());
                // Altitude and speed are copied as they are, and the fix time only when the result
                // has one.
                location.setAccuracy(result.getAccuracy());
                location.setAltitude(result.getAltitude());
                Long locationTime = result.locationTime;
                if (locationTime != null) {
                    location.setTime(locationTime);
                }
                location.setSpeed(result.getSpeed());
            } else {
                // Otherwise the last known location is fetched with an 8000 ms argument and, when
                // found, written back into the result so later readers of the result see it too.
                location = DeviceUtils.getLastLocation(context, 8000L);
                if (location != null) {
                    result.setLatitude((float) location.getLatitude());
                    result.setLongitude((float) location.getLongitude());
                    result.setAccuracy(location.getAccuracy());
                    result.setAltitude(location.getAltitude());
                    result.setSpeed(location.getSpeed());
                    result.locationTime = location.getTime();
                }
            }
            String os = NetworkUtils.getOsName();
            DiagnosticsLogger.fillDeviceInfo(context, object);
            // Country and city are derived from the chosen location, which may be null when no fix
            // exists at all.
            String countryCode = DeviceUtils.getCountryCode(context, location);
            String cityName = DeviceUtils.getCityName(context, location);
            // Stored later under DeviceInfo in the form manufacturer|model.
            String deviceInfo = Build.MANUFACTURER + "|" + Build.MODEL;
            String packageName = context.getPackageName();
            // Charging may be null, in which case the key is left out; otherwise true is stored as
            // 1 and false as 0.
            Boolean charging = NetworkUtils.isCharging(context);
            String activeConnection = NetworkUtils.getActiveConnection(context, telephonyManager);
            if (charging != null) {
                object.put("Charging", charging.booleanValue() ? 1 : 0);
            }
            if (location != null) {
                // Coordinates and altitude are rounded to five decimals, accuracy and speed to
                // two, and the location's own provider and time are kept.
                JSONObject locationJson = new JSONObject();
                locationJson.put("Latitude", NetworkUtils.round(location.getLatitude(), 5));
                locationJson.put("Longitude", NetworkUtils.round(location.getLongitude(), 5));
                locationJson.put("Accuracy", NetworkUtils.round(location.getAccuracy(), 2));
                locationJson.put("Provider", location.getProvider());
                locationJson.put("Altitude", NetworkUtils.round(location.getAltitude(), 5));
                locationJson.put("Speed", NetworkUtils.round(location.getSpeed(), 2));
                locationJson.put("Time", location.getTime());
                object.put("Location", locationJson);
            }
            if (countryCode != null && !countryCode.isEmpty()) {
                object.put("CountryCode", countryCode);
            }
            if (cityName != null && !cityName.isEmpty()) {
                object.put("CityName", cityName);
            }
            // CF comes from the shared network status cleared by startAsync, so it appears only
            // when set during the current test.
            if (!NetworkStats2.cfStatus.isEmpty()) {
                object.put("CF", NetworkStats2.cfStatus);
            }
            if (unstableWifi) {
                object.put("isUnstableWifi", true);
            }
            if (crossTraffic) {
                object.put("isCrossTraffic", true);
            }
            // Signal data is attached only to the entry keyed subId_ plus the default data
            // subscription id, for example subId_2 for id 2; other entries are exported unchanged.
            JSONObject subscriptions = SettingsManager.getSubscriptionsInfo(context);
            if (subscriptions != null && subscriptions.length() > 0) {
                Integer dataSubId = SettingsManager.getInstance().getDefaultDataSubId();
                if (dataSubId != null && subscriptions.has("subId_" + dataSubId)) {
                    JSONObject subscription = (JSONObject) subscriptions.get("subId_" + dataSubId);
                    try {
                        // Each map is copied before conversion and each block has its own catch,
                        // so a failure with one map still lets the other data be attached.
                        if (!states.isEmpty()) {
                            subscription.put("ServiceStateMap", NetworkUtils.mapToJson(new HashMap<>(states)));
                        }
                    } catch (Exception e) {
                        DiagnosticsLogger.logException(e);
                    }
                    try {
                        if (!strengths.isEmpty()) {
                            subscription.put("SignalStrengthsMap", NetworkUtils.mapToJson(new HashMap<>(strengths)));
                        }
                        // The summary is added even when both maps are empty, as long as the
                        // subscription entry exists.
                        subscription.put("SignalStrengthsSummary", summary.toJson());
                    } catch (Exception e) {
                        DiagnosticsLogger.logException(e);
                    }
                }
                object.put("Subscriptions", subscriptions);
            }
            // When the country check restricts identification, the literal NONE replaces the
            // device's unique id.
            String uniqueId = ConnectionCheck.isRestricted(context, countryCode) ? "NONE"
                    : DeviceInfoProvider.getInstance(context).getUniqueId();
            // Builds one pipe-separated line such as Time=...|Domain=...|Server=City,
            // Country|ServerID=...|Ping=...|TestLength=..., followed by a test status.
            StringBuilder builder = new StringBuilder("Time=").append(new Date(result.timestamp).getTime())
                    .append("|Domain=").append(result.getServer().Domain).append("|Server=");
            Server.Location serverLocation = result.getServer().Location;
            String serverName;
            if (serverLocation == null) {
                serverName = "";
            } else {
                // A server without location data contributes an empty Server= value; otherwise
                // city and country are joined with a comma using the US locale.
                serverName = String.format(Locale.US, "%s, %s", serverLocation.City, serverLocation.Country);
            }
            String summaryText = builder.append(serverName).append("|ServerID=").append(result.getServer().Id)
                    .append("|PacketLoss=").append(result.getPacketLoss()).append("|PacketLossUL=")
                    .append(result.getPacketLossUpload()).append("|PacketLossDL=")
                    .append(result.getPacketLossDownload()).append("|Ping=").append(result.getPing())
                    .append("|Jitter=").append(result.getJitter()).append("|DownloadSpeed=")
                    .append(result.getDownloadSpeed()).append("|UploadSpeed=").append(result.getUploadSpeed())
                    .append("|TestLength=").append(result.getTestLength()).toString();
            // The status suffix is OK for a successful result and ERROR otherwise, so the line is
            // exported even for failed tests.
            String testResult = result.isSuccessful() ? summaryText + "|TestStatus=OK"
                    : summaryText + "|TestStatus=ERROR";
            if (AppPreferences.get(context).isOutdoorDetectionEnabled()) {
                OutdoorDetector.appendTo(context, location, object);
            }
            object.put("DownloadTransferredMb", result.getDownloadTransferredMb());
            object.put("UploadTransferredMb", result.getUploadTransferredMb());
            // Custom URLs and each cross-traffic value are written only when present; null values
            // leave their keys out.
            if (result.getServer().CustomDownloadURL != null) {
                object.put("CustomServerDownloadURL", result.getServer().CustomDownloadURL);
            }
            if (result.getServer().CustomUploadURL != null) {
                object.put("CustomServerUploadURL", result.getServer().CustomUploadURL);
            }
            if (result.getDownloadCrossTrafficSpeed() != null) {
                object.put("DownloadCrossTrafficSpeed", result.getDownloadCrossTrafficSpeed());
            }
            if (result.getUploadCrossTrafficSpeed() != null) {
                object.put("UploadCrossTrafficSpeed", result.getUploadCrossTrafficSpeed());
            }
            if (result.getDownloadCrossTrafficMb() != null) {
                object.put("DownloadCrossTrafficMb", result.getDownloadCrossTrafficMb());
            }
            if (result.getUploadCrossTrafficMb() != null) {
                object.put("UploadCrossTrafficMb", result.getUploadCrossTrafficMb());
            }
            // Errors are exported only when non-empty, so an empty error string from a clean UPnP
            // run adds nothing.
            if (result.getCrossTrafficStatsErrors() != null && !result.getCrossTrafficStatsErrors().isEmpty()) {
                object.put("CrossTrafficStatsErrors", result.getCrossTrafficStatsErrors());
            }
            object.put("DownloadThreadsUsed", result.getDownloadThreadsUsed());
            object.put("UploadThreadsUsed", result.getUploadThreadsUsed());
            if (dominance.size() > 0) {
                object.put("PoorDominance", NetworkUtils.sparseToJson(dominance));
            }
            // Each sample list becomes one string with a pipe after every value, for example
            // samples 120 and 95 give 120|95|; an empty list gives an empty string and its key is
            // omitted below.
            String preTestPing = "";
            for (Object value : result.getPreTestPingSamples()) {
                preTestPing = preTestPing + (Float) value + "|";
            }
            String downloadSamples = "";
            // Each loop casts elements to a fixed boxed type; an element of another type throws,
            // which lands in the outer catch and leaves the record partly filled.
            for (Object value : result.getDownloadSamples()) {
                downloadSamples = downloadSamples + (Long) value + "|";
            }
            String uploadSamples = "";
            for (Object value : result.getUploadSamples()) {
                uploadSamples = uploadSamples + (Long) value + "|";
            }
            String linkSpeedSamples = "";
            for (Object value : result.getWifiLinkSpeedSamples()) {
                linkSpeedSamples = linkSpeedSamples + (Double) value + "|";
            }
            String routerPing = "";
            for (Object value : result.getPingToRouterSamples()) {
                routerPing = routerPing + (Double) value + "|";
            }
            String downloadThreads = "";
            for (Object value : result.getDownloadUsedThreadSamples()) {
                downloadThreads = downloadThreads + (Integer) value + "|";
            }
            String uploadThreads = "";
            for (Object value : result.getUploadUsedThreadSamples()) {
                uploadThreads = uploadThreads + (Integer) value + "|";
            }
            // Raw RSSI values and their levels are built side by side; calculateSignalLevel with
            // 11 levels maps each value onto 0 to 10.
            String rssiLevels = "";
            String rssiSamples = "";
            for (Object value : result.getWifiRssiSamples()) {
                Integer rssi = (Integer) value;
                rssiSamples = rssiSamples + rssi + "|";
                rssiLevels = rssiLevels + WifiManager.calculateSignalLevel(rssi.intValue(), 11) + "|";
            }
            // These come from this runner's fields rather than from the result, so they reflect
            // the last transfer phases run by this instance.
            String filteredDownload = "";
            for (Object value : filteredDownloadSamples) {
                filteredDownload = filteredDownload + (Long) value + "|";
            }
            if (!filteredDownload.isEmpty()) {
                object.put("FilteredDownloadSamples", filteredDownload);
            }
            String filteredUpload = "";
            for (Object value : filteredUploadSamples) {
                filteredUpload = filteredUpload + (Long) value + "|";
            }
            if (!filteredUpload.isEmpty()) {
                object.put("FilteredUploadSamples", filteredUpload);
            }
            if (!downloadThreads.isEmpty()) {
                object.put("DownloadUsedThreadSamples", downloadThreads);
            }
            if (!uploadThreads.isEmpty()) {
                object.put("UploadUsedThreadSamples", uploadThreads);
            }
            if (!preTestPing.isEmpty()) {
                object.put("PreTestPingSamples", preTestPing);
            }
            if (!downloadSamples.isEmpty()) {
                object.put("DownloadSamples2", downloadSamples);
            }
            if (!uploadSamples.isEmpty()) {
                object.put("UploadSamples2", uploadSamples);
            }
            if (!linkSpeedSamples.isEmpty()) {
                object.put("WifiLinkSpeedSamples", linkSpeedSamples);
            }
            if (!routerPing.isEmpty()) {
                object.put("PingToRouterSamples", routerPing);
            }
            if (!rssiSamples.isEmpty()) {
                object.put("WifiRSSISamples", rssiSamples);
            }
            if (!rssiLevels.isEmpty()) {
                object.put("WifiRSSISamplesLevels", rssiLevels);
            }
            // The options are exported only when their JSON form has at least one key.
            if (result.getTestOptions() != null) {
                if (result.getTestOptions().toJson().length() > 0) {
                    object.put("TestOptions", result.getTestOptions().toJson());
                }
            }
            String customerTag = DeviceInfoProvider.getInstance(context).getCustomerTag();
            if (customerTag != null && !customerTag.isEmpty()) {
                object.put("CustomerTag", customerTag);
            }
            String customerId = DeviceInfoProvider.getInstance(context).getCustomerId();
            if (customerId != null && !customerId.isEmpty()) {
                object.put("CustomerID", customerId);
            }
            Integer defaultSubId = SettingsManager.getInstance().getDefaultSubId();
            if (defaultSubId != null) {
                object.put("DefaultSubId", defaultSubId);
            }
            Integer defaultDataSubId = SettingsManager.getInstance().getDefaultDataSubId();
            if (defaultDataSubId != null) {
                object.put("DefaultDataSubId", defaultDataSubId);
            }
            SettingsManager.getInstance();
            // The phone count is read from the telephony system service of the application
            // context.
            Integer phoneCount = ((TelephonyManager) context.getApplicationContext()
                    .getSystemService("phone")).getPhoneCount();
            if (phoneCount != null) {
                object.put("PhoneCount", phoneCount);
            }
            NetworkUtils.fillNetworkInfo(context, object);
            // MSISDN and UserID are read from the default shared preferences of the provider's
            // context and default to an empty string.
            object.put("MSISDN",
                    PreferenceManager.getDefaultSharedPreferences(DeviceInfoProvider.getInstance(context).context)
                    .getString("SPROBE_MSISDN_KEY", ""));
            object.put("UserID",
                    PreferenceManager.getDefaultSharedPreferences(DeviceInfoProvider.getInstance(context).context)
                    .getString("SPROBE_USERID_STRING_KEY", ""));
            object.put("BatteryLev",
                    ((BatteryManager) context.getSystemService("batterymanager")).getIntProperty(4));
            // When the activity manager is unavailable, MemoryInfo keeps its default availMem and
            // that value is exported as AvailableRAM.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }
            object.put("AvailableRAM", Long.valueOf(memoryInfo.availMem));
            object.put("TestID", result.getTestId());
            object.put("Timestamp", new Date(result.timestamp).getTime());
            object.put("Brand", Build.BRAND);
            object.put("Device", Build.DEVICE);
            object.put("Hardware", Build.HARDWARE);
            object.put("BuildId", Build.ID);
            object.put("ActiveConnection", activeConnection);
            object.put("DeviceInfo", deviceInfo);
            object.put("PackageName", packageName);
            object.put("TestResult", testResult);
            object.put("UniqueID", uniqueId);
            // Version joins a fixed prefix with the installed app version, separated by a pipe.
            object.put("Version", "4.2.242|" + ProbeUtils.getAppVersion(context));
            object.put("OSVersion", Build.VERSION.SDK_INT + "|" + Build.VERSION.RELEASE);
            if (os != null && !os.isEmpty()) {
                object.put("OS", os);
            }
        } catch (Exception e) {
            try {
                object.put("ERROR", e.getMessage());
            } catch (JSONException e2) {
                DiagnosticsLogger.logException(e2);
            }
            DiagnosticsLogger.logException(e);
        }
        sendToLogS(context, object);
    }

    /**
     * Runs the 10-second download phase and returns false when it is aborted; samples gets the
     * byte delta of each 100 ms tick, while the final speed comes from the filtered per-tick
     * speeds.
     */
    public final boolean runDownloadTest(int threads, ArrayList samples) {
        DiagnosticsLogger.logFormat("runDownloadTest: %d", threads);
        ArrayList speeds = new ArrayList<>();
        stage = 4;
        postMessage(4, Boolean.TRUE);
        Integer serverId = server.Id;
        String url = serverId != null && serverId.intValue() == 0 ? server.CustomDownloadURL
                : StringUtils.concat(new StringBuilder().append(server.Scheme).append("://").append(server.Domain),
                server.DownloadFolderPath, "image31.jpg");
        // Ten spare workers are built up front so the loop can add workers without creating them,
        // and each gets a random getId query so every request URL differs; only the first threads
        // are started.
        int maxThreads = threads + 10;
        DownloadThread[] workers = new DownloadThread[maxThreads];
        for (int i = 0; i < maxThreads; i++) {
            workers[i] = new DownloadThread(i,
                    StringUtils.builder(url, "?getId=").append(UUID.randomUUID().toString()).toString());
        }
        for (int i = 0; i < threads; i++) {
            workers[i].start();
        }
        // The same 10,000 ms bounds both the wait for the first byte and the measured phase
        // itself.
        long testDuration = 10000;
        long deadline = System.currentTimeMillis() + testDuration;
        boolean started = false;
        // wait until the first bytes arrive on any thread
        while (!started) {
            // This scan runs without sleeping; if 10 s pass with no bytes on any started worker,
            // all workers including unstarted spares are told to stop, stage 9 is posted and the
            // phase fails.
            for (int i = 0; i < threads; i++) {
                if (workers[i].bytesRead != 0L) {
                    started = true;
                    break;
                }
                if (System.currentTimeMillis() > deadline) {
                    for (int k = 0; k < maxThreads; k++) {
                        workers[k].stopRequested = Boolean.TRUE;
                    }
                    stage = 9;
                    postMessage(9, "Connection timeout. DOWNLOAD stage");
                    return false;
                }
            }
        }
        downloadSamplesMap.clear();
        long beginTime = System.currentTimeMillis();
        long lastTime = beginTime;
        long elapsed = 0L;
        long lastBytes = 0L;
        while (true) {
            try {
                // The stop request is honoured only while the whole-percent progress is a multiple
                // of 19, that is at 0, 19, 38, 57, 76 and 95 percent, each window lasting roughly
                // one 100 ms tick.
                if ((int) (elapsed * 100L / testDuration) % 19 == 0 && stopRequested) {
                    for (int k = 0; k < maxThreads; k++) {
                        workers[k].stopRequested = Boolean.TRUE;
                    }
                    stage = 9;
                    postMessage(9, "No connection or 'stop threads' action. DOWNLOAD stage");
                    return false;
                }
                NetworkUtils.sleep(100);
                long now = System.currentTimeMillis();
                long totalBytes = 0L;
                boolean allFinished = true;
                // allFinished stays true only if every started worker reports finished; totalBytes
                // sums their cumulative byte counts.
                for (int i = 0; i < threads; i++) {
                    allFinished = allFinished && workers[i].finished;
                    totalBytes += workers[i].bytesRead;
                }
                elapsed = now - beginTime;
                // Units: bytes times 8 divided by milliseconds gives kbps, for example 12,500,000
                // bytes after 1,000 ms gives 100,000 kbps.
                long averageSpeed = totalBytes * 8L / elapsed;
                long intervalBytes = totalBytes - lastBytes;
                // The per-tick speed uses only the bytes since the last tick, for example
                // 1,250,000 bytes over 100 ms gives 100,000 kbps; samples receives the raw byte
                // delta.
                speeds.add(Long.valueOf(8L * intervalBytes / (now - lastTime)));
                samples.add(Long.valueOf(intervalBytes));
                long sum = 0L;
                for (int i = 0; i < speeds.size(); i++) {
                    sum += (Long) speeds.get(i);
                }
                // The reading is the larger of the overall average and the mean of all per-tick
                // speeds, converted from kbps to Mbps by dividing by 1000.
                double currentSpeed = Math.max(averageSpeed, sum / speeds.size()) / 1000.0;
                // one more thread for every 90 Mbps
                if (currentSpeed / 90 > threads) {
                    // With 3 workers, a reading of 300 Mbps gives 3.33 > 3 and starts a fourth;
                    // growth stops once the count would reach maxThreads, so at most initial plus
                    // nine workers run.
                    int next = threads + 1;
                    if (next < maxThreads) {
                        threads = next;
                    }
                    // Only workers still in state NEW are started, because starting an already
                    // started Thread throws.
                    for (int i = 0; i < threads; i++) {
                        if (workers[i].getState() == Thread.State.NEW) {
                            workers[i].start();
                        }
                    }
                }
                downloadThreadCounts.add(Integer.valueOf(threads));
                // For example 4,000 ms elapsed gives 40; this value is not capped, so the last
                // tick can report slightly over 100.
                int progress = progressPercent = (int) (100L * elapsed / testDuration);
                double previous = this.downloadSpeed;
                // limit the change against the previous value to +-10%
                if (previous > 0.0) {
                    // For example, with a previous value of 50 Mbps a new reading of 70 is cut to
                    // 55 and a reading of 40 is raised to 45; the first reading, with previous 0,
                    // passes unchanged.
                    double upper = 1.1 * previous;
                    if (currentSpeed > upper) {
                        currentSpeed = upper;
                    } else {
                        double lower = previous * 0.9;
                        if (currentSpeed < lower) {
                            currentSpeed = lower;
                        }
                    }
                }
                this.downloadSpeed = currentSpeed;
                Double[] progressData = new Double[3];
                progressData[0] = (double) progress;
                progressData[1] = this.downloadSpeed;
                progressData[2] = totalBytes / 1024.0 / 1024.0;
                // Message 10 carries progress percent, the clamped speed in Mbps and the total
                // transferred in MiB.
                postMessage(10, progressData);
                // The loop goes on until 10 s have passed or all started workers finish; an
                // exception in a tick is logged and also falls through to the finishing code.
                if (elapsed < testDuration && !allFinished) {
                    lastTime = now;
                    lastBytes = totalBytes;
                    continue;
                }
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
            }
            // Final byte totals come from the started workers only, and only those are told to
            // stop.
            long totalBytes = 0L;
            for (int i = 0; i < threads; i++) {
                DownloadThread worker = workers[i];
                totalBytes += worker.bytesRead;
                worker.stopRequested = Boolean.TRUE;
            }
            // The filtered per-tick speeds are kept in the field for the log record before their
            // mean becomes the final speed.
            ArrayList filtered = NetworkUtils.filterSamples(speeds);
            filteredDownloadSamples.clear();
            filteredDownloadSamples.addAll(filtered);
            long filteredSum = 0L;
            for (int i = 0; i < filtered.size(); i++) {
                filteredSum += (Long) filtered.get(i);
            }
            // The sum is divided as a long before converting to Mbps, so sub-kbps remainders are
            // dropped: 250,001 over 2 samples gives 125,000 kbps, which is 125.0 Mbps.
            double finalSpeed = filteredSum / filtered.size() / 1000.0;
            progressPercent = 100;
            downloadMb = NetworkUtils.round(totalBytes / 1024.0 / 1024.0, 4);
            this.downloadSpeed = finalSpeed;
            // Stage 5 carries the final speed; the 500 ms pause that follows is counted in the
            // caller's download duration.
            stage = 5;
            postMessage(5, finalSpeed);
            downloadThreadsUsed = threads;
            NetworkUtils.sleep(500L);
            DiagnosticsLogger.log("runDownloadTest:end");
            return true;
        }
    }

    /**
     * Runs the 10-second upload phase with the same tick, stop-window and thread-growth scheme as
     * the download, and returns false when it is aborted.
     */
    public final boolean runUploadTest(int threads, ArrayList samples) {
        DiagnosticsLogger.logFormat("runUploadTest: %d", threads);
        ArrayList speeds = new ArrayList<>();
        stage = 6;
        postMessage(6, Boolean.TRUE);
        Integer serverId = server.Id;
        String url = serverId != null && serverId.intValue() == 0 ? server.CustomUploadURL
                : server.Scheme + "://" + server.Domain + server.UploadFolderPath + "upload." + server.Script;
        int maxThreads = threads + 10;
        SpeedWorker[] workers = new SpeedWorker[maxThreads];
        for (int i = 0; i < maxThreads; i++) {
            // All upload workers are UploadContentLengthThread instances, each with a random getId
            // query.
            workers[i] = new UploadContentLengthThread(i,
                    StringUtils.builder(url, "?getId=").append(UUID.randomUUID().toString()).toString());
        }
        for (int i = 0; i < threads; i++) {
            workers[i].start();
        }
        // This loop spins without sleeping until every started worker reports isFinished, then
        // abort is called on each before the first-byte wait begins.
        boolean allReady;
        do {
            allReady = true;
            for (int i = 0; i < threads; i++) {
                allReady = allReady && workers[i].isFinished();
            }
        } while (!allReady);
        DiagnosticsLogger.log("SpeedTest::runUploadTest(): ALL THREADS ARE READY!");
        for (int i = 0; i < threads; i++) {
            workers[i].abort();
        }
        long testDuration = 10000;
        long deadline = System.currentTimeMillis() + testDuration;
        boolean started = false;
        // wait until the first bytes are sent on any thread
        while (!started) {
            // getElapsed is the per-worker value this method treats as bytes sent, both in this
            // wait and in the totals below.
            for (int i = 0; i < threads; i++) {
                if (workers[i].getElapsed() != 0L) {
                    started = true;
                    break;
                }
                // On timeout every worker, spares included, is reset before stage 9 is posted.
                if (System.currentTimeMillis() > deadline) {
                    for (int k = 0; k < maxThreads; k++) {
                        workers[k].reset();
                    }
                    stage = 9;
                    postMessage(9, "Connection timeout. UPLOAD stage");
                    return false;
                }
            }
        }
        uploadSamplesMap.clear();
        long beginTime = System.currentTimeMillis();
        long lastTime = beginTime;
        long elapsed = 0L;
        long lastBytes = 0L;
        double currentSpeed = 0.0;
        while (true) {
            try {
                int progressStep = (int) (elapsed * 100L / testDuration);
                if (progressStep % 19 == 0 && stopRequested) {
                    for (int k = 0; k < maxThreads; k++) {
                        workers[k].reset();
                    }
                    stage = 9;
                    postMessage(9, "No connection or 'stop threads' action. UPLOAD stage");
                    return false;
                }
                NetworkUtils.sleep(100);
                long now = System.currentTimeMillis();
                boolean allFinished = true;
                long totalBytes = 0L;
                for (int i = 0; i < threads; i++) {
                    allFinished = allFinished && workers[i].isRunning();
                    totalBytes += workers[i].getElapsed();
                }
                elapsed = now - beginTime;
                // Same arithmetic as the download: bytes times 8 per millisecond gives kbps, and
                // the later division by 1000 gives Mbps.
                long averageSpeed = totalBytes * 8L / elapsed;
                long intervalBytes = totalBytes - lastBytes;
                speeds.add(Long.valueOf(8L * intervalBytes / (now - lastTime)));
                samples.add(Long.valueOf(intervalBytes));
                long sum = 0L;
                for (int i = 0; i < speeds.size(); i++) {
                    sum += (Long) speeds.get(i);
                }
                currentSpeed = Math.max(averageSpeed, sum / speeds.size()) / 1000.0;
                // extra threads are added only from 40% of the test on, one per 90 Mbps
                if (progressStep >= 40 && currentSpeed / 90 > threads) {
                    // For example at 50 percent progress with 3 workers and 300 Mbps a fourth
                    // worker starts; each newly started worker gets abort called right after
                    // start, as in the warm-up above.
                    int next = threads + 1;
                    if (next < maxThreads) {
                        threads = next;
                        for (int i = 0; i < threads; i++) {
                            if (workers[i].getState() == Thread.State.NEW) {
                                workers[i].start();
                                workers[i].abort();
                            }
                        }
                    }
                }
                // The cast applies to the speed before multiplying, so 12.7 Mbps gives 12 * 16384
                // = 196,608 and any reading below 1 Mbps gives 0.
                UploadContentLengthThread.setBufferSize(Integer.valueOf((int) currentSpeed * 16384));
                uploadThreadCounts.add(Integer.valueOf(threads));
                int progress = progressPercent = (int) (100L * elapsed / testDuration);
                double previous = this.uploadSpeed;
                double smoothed;
                // limit the change against the previous value to +-10%
                if (previous > 0.0) {
                    // Same plus or minus 10 percent limit as the download: with a previous value
                    // of 50, a reading of 70 becomes 55 and 40 becomes 45; the first reading
                    // passes unchanged.
                    smoothed = 1.1 * previous;
                    if (!(currentSpeed > smoothed)) {
                        smoothed = 0.9 * previous;
                        if (!(currentSpeed < smoothed)) {
                            smoothed = currentSpeed;
                        }
                    }
                } else {
                    smoothed = currentSpeed;
                }
                this.uploadSpeed = smoothed;
                // Progress is held at 99 during the loop so that only the finishing message
                // reports 100.
                if (progress > 99) {
                    progressPercent = 99;
                }
                Double[] progressData = new Double[3];
                progressData[0] = (double) progressPercent;
                progressData[1] = this.uploadSpeed;
                double transferredMb = totalBytes / 1024.0 / 1024.0;
                progressData[2] = transferredMb;
                postMessage(11, progressData);
                // At 10 s all workers including spares are reset and a final 100 percent message
                // follows; before that the loop continues while allFinished is false.
                if (elapsed >= testDuration) {
                    for (int i = 0; i < maxThreads; i++) {
                        workers[i].reset();
                    }
                } else if (!allFinished) {
                    lastBytes = totalBytes;
                    lastTime = now;
                    continue;
                }
                Double[] finalData = new Double[3];
                finalData[0] = 100.0;
                finalData[1] = this.uploadSpeed;
                finalData[2] = transferredMb;
                postMessage(11, finalData);
                break;
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
                break;
            }
        }
        // Totals here include all maxThreads workers, spares as well, and every worker is reset
        // once more.
        long totalBytes = 0L;
        for (int i = 0; i < maxThreads; i++) {
            totalBytes += workers[i].getElapsed();
            workers[i].reset();
        }
        progressPercent = 100;
        uploadMb = NetworkUtils.round(totalBytes / 1024.0 / 1024.0, 4);
        // The stored and posted final speed is the last unclamped reading, while the progress
        // messages carried the clamped value.
        this.uploadSpeed = currentSpeed;
        stage = 7;
        postMessage(7, currentSpeed);
        uploadThreadsUsed = threads;
        NetworkUtils.sleep(500L);
        DiagnosticsLogger.log("runUploadTest:end");
        return true;
    }

    /**
     * Measures ping and jitter to the chosen server and stores them in pingMs and jitterMs,
     * posting stage 2 before and stage 3 after.
     */
    public final void runPingTest() {
        try {
            DiagnosticsLogger.log("runPingTest:begin");
            stage = 2;
            postMessage(2, Boolean.TRUE);
            PingResult pingResult = DeviceUtils.ping(server.Domain, 10, 5);
            // The samples are copied into the field so the result builder can later export them as
            // pre-test ping samples.
            pingSamples = new ArrayList<>(pingResult.samples);
            ArrayList jitterSamples = new ArrayList<>();
            float jitterSum = 0.0F;
            float previous = -1.0F;
            // Jitter is the mean absolute change between consecutive samples: pings 20, 24 and 21
            // give differences 4 and 3, so jitter is 3.5.
            for (Object value : pingSamples) {
                Float ping = (Float) value;
                if (previous != -1.0F) {
                    float difference = Math.abs(ping.floatValue() - previous);
                    jitterSamples.add(Float.valueOf(difference));
                    jitterSum += difference;
                }
                previous = ping;
            }
            DiagnosticsLogger.log("SpeedTest::runPingTest():Ping array: " + Arrays.toString(pingSamples.toArray()));
            DiagnosticsLogger.log("SpeedTest::runPingTest():Jitter array: " + Arrays.toString(jitterSamples.toArray()));
            if (pingSamples.isEmpty()) {
                pingMs = -1;
            } else {
                // Ping uses the average reported with the samples, truncated to whole
                // milliseconds.
                pingMs = (int) pingResult.average;
            }
            if (jitterSamples.isEmpty()) {
                jitterMs = -1.0;
            } else {
                jitterMs = jitterSum / jitterSamples.size();
            }
            DiagnosticsLogger.log("SpeedTest::runPingTest():Ping: " + pingMs);
            DiagnosticsLogger.log("SpeedTest::runPingTest():Jitter: " + jitterMs);
            stage = 3;
            // The stage 3 message carries both values as integers, so a jitter of 3.5 is sent as
            // 3.
            Integer[] values = {pingMs, (int) jitterMs};
            postMessage(stage, values);
        } catch (Exception e) {
            DiagnosticsLogger.logException(e);
        }
    }

    /**
     * Stops all monitor threads and unregisters the phone state listener; null threads are
     * skipped, so it can run after some monitors were never started or were already stopped.
     */
    public final void stopMonitors() {
        // The running flag is cleared before the interrupt; the signal monitor has no flag and is
        // only interrupted.
        linkMonitorRunning = false;
        Thread linkThread = linkMonitorThread;
        if (linkThread != null) {
            linkThread.interrupt();
        }
        trafficMonitorRunning = false;
        Thread trafficThread = trafficMonitorThread;
        if (trafficThread != null) {
            trafficThread.interrupt();
        }
        Thread signalThread = signalMonitorThread;
        if (signalThread != null) {
            signalThread.interrupt();
        }
        try {
            // Unregistering and quitting the looper share one try block, and the location thread
            // has its own, so a failure there still lets the location thread be interrupted.
            telephonyManager.listen(phoneStateListener, 0);
            phoneStateListener = null;
            looperHolder[0].quit();
        } catch (Exception e) {
            DiagnosticsLogger.logException(e);
        }
        try {
            Thread locationThread = locationMonitorThread;
            if (locationThread != null) {
                locationThread.interrupt();
            }
        } catch (Exception e) {
            DiagnosticsLogger.logException(e);
        }
    }

    /**
     * The traffic and link monitors run only on Wi-Fi; the signal and location monitors always
     * run. Each start method passes its own ConnectionMonitorTask selector.
     */
    public final void startTrafficMonitor() {
        if (!NetworkUtils.isWifiConnected(context)) {
            return;
        }
        (trafficMonitorThread = new Thread(new ConnectionMonitorTask(this, 0))).start();
    }

    public final void startLocationMonitor() {
        (locationMonitorThread = new Thread(new ConnectionMonitorTask(this, 1))).start();
    }

    public final void startSignalMonitor() {
        (signalMonitorThread = new Thread(new ConnectionMonitorTask(this, 2))).start();
    }

    public final void startLinkMonitor() {
        if (!NetworkUtils.isWifiConnected(context)) {
            return;
        }
        (linkMonitorThread = new Thread(new ConnectionMonitorTask(this, 3))).start();
    }

    /**
     * Full test sequence on the test thread: server list, ping, monitors, download, upload,
     * analysis and result; every early return leaves testThread null and the finally block stops
     * the monitors.
     */
    @Override
    public final void run() {
        try {
            DiagnosticsLogger.log("Runnable:begin");
            Context appContext = context;
            // Two UPnP stats listeners are made: one goes to a ContextTask on its own thread, the
            // other to the shared probe below.
            UPnPStatsListener probeCallback = new UPnPStatsListener(this);
            new Thread(new ContextTask(appContext, probeCallback, 6)).start();
            UPnPStatsListener upnpCallback = new UPnPStatsListener(this);
            UpnpProbe probe = SpeedTestRunner.upnpProbe;
            // A probe that is still initialising gets this run's callback added; otherwise a new
            // probe is created and started only if none exists or it has not started.
            if (probe != null && !probe.isInitFinished()) {
                DiagnosticsLogger.log("BaseProbe:UPnPInternetStats::initUPnP: !isInitFinished()");
                SpeedTestRunner.upnpProbe.addCallback(upnpCallback);
            } else {
                UpnpProbe currentProbe = SpeedTestRunner.upnpProbe;
                if (currentProbe == null || !currentProbe.isStarted()) {
                    (SpeedTestRunner.upnpProbe = new UpnpProbe(context, upnpCallback)).start();
                }
            }
            // Location is requested asynchronously; until the callback fills the location fields
            // they stay at the zeros set by startAsync.
            DeviceUtils.requestLocation(context, new CallbackAdapter(this, 1));
            // All sample containers are recreated so nothing carries over from a previous run of
            // this instance.
            linkSpeeds = new ArrayList<>();
            routerPingSamples = new ArrayList<>();
            wifiSignalValues = new ArrayList<>();
            downloadThreadCounts = new ArrayList<>();
            uploadThreadCounts = new ArrayList<>();
            poorDominance = new SparseIntArray();
            serviceStateMap = new HashMap<>();
            signalStrengthsMap = new HashMap<>();
            signalSummary = new SignalSummary();
            stage = 13;
            postMessage(13, Boolean.TRUE);
            // Outcomes of the server list request: null gives message 12, an error body containing
            // ISP mismatch gives 16, another error gives 12, and an empty or null list gives 17.
            ApiResponse response = ServerSelector.requestServerList(context);
            if (response == null) {
                postMessage(12, "Server is NULL");
                testThread = null;
                return;
            }
            if (!response.isSuccessful()) {
                if (response.errorBody().string().contains("ISP mismatch")) {
                    postMessage(16, "Wrong ISP network to perform test");
                    testThread = null;
                    return;
                }
                postMessage(12, "Server is NULL");
                testThread = null;
                return;
            }
            List servers = (List) response.body();
            if (servers == null || servers.isEmpty()) {
                postMessage(17, "No servers");
                testThread = null;
                return;
            }
            // A preset server is kept, but it takes the user IP and ISP reported with the first
            // server of the list.
            Server currentServer = server;
            if (currentServer == null) {
                Server selected = ServerSelector.selectBestServer(context, servers);
                if (selected == null) {
                    postMessage(12, "Server is NULL");
                    testThread = null;
                    return;
                }
                server = selected;
            } else {
                currentServer.UserIP = ((Server) servers.get(0)).UserIP;
                server.UserISP = ((Server) servers.get(0)).UserISP;
            }
            // The background pinger runs against the chosen domain through both transfer phases;
            // its min, average and max are read after the upload and then it is stopped.
            BackgroundPinger.start(server.Domain, 250, 2112);
            if (AppPreferences.get(context).isOutdoorDetectionEnabled()) {
                DiagnosticsLogger.log("Outdoor detection: enabled");
                OutdoorDetector.getInstance(context).start();
            }
            // The stop request is checked before and after the ping; each abort posts stage 9 with
            // a message naming where it stopped.
            if (this.stopRequested) {
                stage = 9;
                postMessage(9, "'stop threads' action. before PING stage");
                testThread = null;
                return;
            }
            this.startTime = System.currentTimeMillis();
            runPingTest();
            if (this.stopRequested) {
                stage = 9;
                postMessage(9, "'stop threads' action. after PING stage");
                testThread = null;
                return;
            }
            // From here on each exit path is meant to clear this flag again: the failure paths
            // below do it themselves because an early return skips the last line of run.
            NetworkUtils.setTestRunning(context, true);
            // give the UPnP probe up to 2.5 s to finish its initialisation
            for (int i = 0; i < 25 && !SpeedTestRunner.upnpProbe.isInitFinished(); i++) {
                NetworkUtils.sleep(100L);
            }
            // Link and traffic monitors start only on Wi-Fi, signal and location always; the 500
            // ms pause gives them time to begin before the download.
            startLinkMonitor();
            startTrafficMonitor();
            startSignalMonitor();
            startLocationMonitor();
            NetworkUtils.sleep(500L);
            double rxBefore;
            // The app's received bytes in MiB from TrafficStats; a failing read counts as 0 so the
            // delta below can still be computed.
            try {
                rxBefore = TrafficStats.getUidRxBytes(android.os.Process.myUid()) / 1024.0 / 1024.0;
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
                rxBefore = 0.0;
            }
            // Step 0 is taken right before the download and step 1 right after, so the router
            // delta spans the same window as the app's own receive delta.
            collectUpnpStats(0);
            long downloadStart = System.currentTimeMillis();
            ArrayList downloadSamples = new ArrayList<>();
            int downloadThreads;
            // The network check decides between a single worker and three workers for the start of
            // each phase.
            if (NetworkUtils.useSingleThread(context, telephonyManager)) {
                downloadThreads = 1;
            } else {
                downloadThreads = 3;
            }
            // A failed phase clears testThread and the test-running flag and stops the monitors;
            // the finally block then calls stopMonitors a second time.
            if (!runDownloadTest(downloadThreads, downloadSamples)) {
                testThread = null;
                NetworkUtils.setTestRunning(context, false);
                stopMonitors();
                return;
            }
            // This duration includes the first-byte wait and the 500 ms pause at the end of
            // runDownloadTest, and it is used to turn router megabytes into Mbps.
            long downloadDuration = System.currentTimeMillis() - downloadStart;
            double rxAfter;
            try {
                rxAfter = TrafficStats.getUidRxBytes(android.os.Process.myUid()) / 1024.0 / 1024.0;
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
                rxAfter = 0.0;
            }
            // Own receive traffic as seen by TrafficStats, used alongside downloadMb when
            // estimating cross traffic.
            double appDownloadMb = rxAfter - rxBefore;
            collectUpnpStats(1);
            NetworkUtils.sleep(500L);
            double txBefore;
            try {
                txBefore = TrafficStats.getUidTxBytes(android.os.Process.myUid()) / 1024.0 / 1024.0;
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
                txBefore = 0.0;
            }
            collectUpnpStats(2);
            long uploadStart = System.currentTimeMillis();
            ArrayList uploadSamples = new ArrayList<>();
            int uploadThreads;
            if (NetworkUtils.useSingleThread(context, telephonyManager)) {
                uploadThreads = 1;
            } else {
                uploadThreads = 3;
            }
            if (!runUploadTest(uploadThreads, uploadSamples)) {
                testThread = null;
                NetworkUtils.setTestRunning(context, false);
                stopMonitors();
                return;
            }
            long uploadDuration = System.currentTimeMillis() - uploadStart;
            double txAfter;
            try {
                txAfter = TrafficStats.getUidTxBytes(android.os.Process.myUid()) / 1024.0 / 1024.0;
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
                txAfter = 0.0;
            }
            double appUploadMb = txAfter - txBefore;
            collectUpnpStats(3);
            // Monitors are stopped before the Wi-Fi lists are read below, and the 500 ms pause
            // gives the threads time to exit.
            linkMonitorRunning = false;
            Thread linkThread = linkMonitorThread;
            if (linkThread != null) {
                linkThread.interrupt();
            }
            trafficMonitorRunning = false;
            Thread trafficThread = trafficMonitorThread;
            if (trafficThread != null) {
                trafficThread.interrupt();
            }
            Thread signalThread = signalMonitorThread;
            if (signalThread != null) {
                signalThread.interrupt();
            }
            NetworkUtils.sleep(500L);
            // RSSI values are mapped onto levels 0 to 10 before their deviation is taken, so the
            // check compares levels rather than raw dBm values.
            ArrayList rssiLevels = new ArrayList<>();
            for (Integer rssi : (ArrayList<Integer>) wifiSignalValues) {
                rssiLevels.add(Double.valueOf(WifiManager.calculateSignalLevel(rssi.intValue(), 11)));
            }
            double linkSpeedDeviation = NetworkUtils.percentDeviation(linkSpeeds);
            double rssiDeviation = NetworkUtils.percentDeviation(rssiLevels);
            DiagnosticsLogger.log("=== linkSpeedPercentDeviation: " + NetworkUtils.round(linkSpeedDeviation, 2)
                    + "% | RSSISignalPercentDeviation: " + NetworkUtils.round(rssiDeviation, 2) + "%");
            double threshold = unstableLinkThreshold;
            // For example a link-speed deviation of 18 percent exceeds the 15 percent threshold
            // and marks the Wi-Fi as unstable even when the RSSI deviation is low.
            if (linkSpeedDeviation > threshold || rssiDeviation > threshold) {
                unstableWifi = true;
                postMessage(15, "Your wi-fi is unstable at the moment");
            }
            endTime = System.currentTimeMillis();
            // traffic seen by the router beyond this test's own traffic
            Float uploadCrossTrafficMbps = null;
            Float downloadRouterMb = null;
            Float uploadRouterMb = null;
            Float downloadCrossTrafficMbps = null;
            try {
                // Slots 1 minus 0 give the router's download bytes and 3 minus 2 its upload bytes;
                // when no UPnP reading was taken they keep their earlier values, zero on a first
                // run.
                long[] counters = routerByteCounters;
                double routerDownloadMb = (counters[1] - counters[0]) / 1024.0 / 1024.0;
                double testDownloadMb = downloadMb;
                double downloadSeconds = downloadDuration / 1000.0;
                DiagnosticsLogger.log("DL -> Router MB: " + routerDownloadMb + " | Test MB: " + testDownloadMb
                        + " | TS_App: " + appDownloadMb + " | Time: " + downloadSeconds);
                double routerUploadMb = (counters[3] - counters[2]) / 1024.0 / 1024.0;
                double testUploadMb = uploadMb;
                double uploadSeconds = uploadDuration / 1000.0;
                DiagnosticsLogger.log("UL -> Router MB: " + routerUploadMb + " | Test MB: " + testUploadMb
                        + " | TS_App: " + appUploadMb + " | Time: " + uploadSeconds);
                downloadRouterMb = (counters[1] - counters[0]) / 1024.0F / 1024.0F;
                uploadRouterMb = (counters[3] - counters[2]) / 1024.0F / 1024.0F;
                // Own traffic is the larger of the workers' count and the TrafficStats delta, so
                // whichever saw more bytes is subtracted from the router figure.
                double ownDownloadMb = Math.max(downloadMb, appDownloadMb);
                double ownUploadMb = Math.max(uploadMb, appUploadMb);
                // Example: the router saw 150 MiB, own traffic was 120 MiB and the phase took 10
                // s, so (150 - 120) * 8 / 10 = 24 Mbps of other traffic.
                downloadCrossTrafficMbps = (float) ((downloadRouterMb.floatValue() - ownDownloadMb) * 8.0 / downloadSeconds);
                uploadCrossTrafficMbps = (float) ((uploadRouterMb.floatValue() - ownUploadMb) * 8.0 / uploadSeconds);
                downloadCrossTrafficMbps = NetworkUtils.roundFloat(downloadCrossTrafficMbps, 2);
                uploadCrossTrafficMbps = NetworkUtils.roundFloat(uploadCrossTrafficMbps, 2);
                downloadRouterMb = NetworkUtils.roundFloat(downloadRouterMb, 4);
                uploadRouterMb = NetworkUtils.roundFloat(uploadRouterMb, 4);
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
            }
            // A negative estimate, such as when the router counters did not move, is discarded as
            // null rather than reported.
            if (downloadCrossTrafficMbps != null && downloadCrossTrafficMbps < 0.0F) {
                DiagnosticsLogger.log("# downloadCrossTrafficMbps -> downloadCrossTrafficMbps < 0");
                downloadCrossTrafficMbps = null;
            }
            if (uploadCrossTrafficMbps != null && uploadCrossTrafficMbps < 0.0F) {
                DiagnosticsLogger.log("# uploadCrossTrafficMbps -> uploadCrossTrafficMbps < 0");
                uploadCrossTrafficMbps = null;
            }
            // The warning fires when other traffic exceeds 10 percent of the measured speed: with
            // 100 Mbps measured, 24 Mbps of cross traffic is over the 10 Mbps limit.
            if (downloadCrossTrafficMbps != null && downloadCrossTrafficMbps.floatValue() > downloadSpeed * 0.1) {
                crossTraffic = true;
                postMessage(15, "Heavy use on your local network (download)");
            }
            if (uploadCrossTrafficMbps != null && uploadCrossTrafficMbps.floatValue() > uploadSpeed * 0.1) {
                crossTraffic = true;
                postMessage(15, "Heavy use on your local network (upload)");
            }
            DiagnosticsLogger.log("downloadCrossTrafficMbps -> " + downloadCrossTrafficMbps);
            DiagnosticsLogger.log("uploadCrossTrafficMbps -> " + uploadCrossTrafficMbps);
            DiagnosticsLogger.log("UPnP stats errors -> " + upnpStatsErrors);
            String deviceInfo = Build.MANUFACTURER + "|" + Build.MODEL;
            ArrayList cellInfos = new ArrayList<>();
            ArrayList cells = CellInfo2.getAll(context);
            // The first cell is the fallback; any later cell whose subscription matches the
            // captured data subscription replaces it, and an empty list throws into the outer
            // catch.
            CellInfo2 dataCell = (CellInfo2) cells.get(0);
            for (CellInfo2 cell : (ArrayList<CellInfo2>) cells) {
                Integer dataSubId = this.subscriptionId;
                if (dataSubId != null && cell.subscriptionId == dataSubId.intValue()) {
                    dataCell = cell;
                }
                cell.load(context);
                cellInfos.add(cell.toJson());
            }
            String operatorName = dataCell.operatorName;
            // On Wi-Fi the network type is recorded as -1 instead of the cell's type.
            int networkType = NetworkUtils.isWifiConnected(context) ? -1 : dataCell.networkType;
            String cityName;
            try {
                // The city is looked up only when both coordinates are non-zero; a failing lookup
                // is logged and leaves it null.
                if (this.latitude != 0.0 && longitude != 0.0) {
                    Location location = new Location("");
                    location.setLatitude(this.latitude);
                    location.setLongitude(longitude);
                    location.setAccuracy((float) locationAccuracy);
                    cityName = DeviceUtils.getCityName(context, location);
                } else {
                    cityName = null;
                }
            } catch (Exception e) {
                DiagnosticsLogger.logException(e);
                cityName = null;
            }
            ResultBuilder builder = new ResultBuilder();
            builder.setDate(new Date());
            builder.setServer(server);
            builder.setTestTimestamp(testTimestamp);
            OutdoorDetector.clear();
            Server testServer = server;
            String userIp = testServer.UserIP;
            String userIsp = testServer.UserISP;
            builder.setPing(pingMs);
            builder.setDownloadSpeed((float) downloadSpeed);
            builder.setUploadSpeed((float) uploadSpeed);
            builder.setTestLength(endTime - this.startTime);
            builder.setLatitude(this.latitude);
            builder.setLongitude(longitude);
            builder.setAccuracy(locationAccuracy);
            builder.setSpeed(speed);
            builder.setAltitude(altitude);
            builder.setDownloadTransferredMb(downloadMb);
            builder.setUploadTransferredMb(uploadMb);
            builder.setDownloadSamples(downloadSamples);
            builder.setUploadSamples(uploadSamples);
            builder.setPingToRouterSamples(routerPingSamples);
            builder.setWifiLinkSpeedSamples(linkSpeeds);
            builder.setWifiRssiSamples(wifiSignalValues);
            builder.setDownloadCrossTrafficSpeed(downloadCrossTrafficMbps);
            builder.setUploadCrossTrafficSpeed(uploadCrossTrafficMbps);
            builder.setDownloadCrossTrafficMb(downloadRouterMb);
            builder.setUploadCrossTrafficMb(uploadRouterMb);
            builder.setCrossTrafficStatsErrors(upnpStatsErrors);
            builder.setDownloadThreadsUsed(downloadThreadsUsed);
            builder.setUploadThreadsUsed(uploadThreadsUsed);
            builder.setTestOptions(testOptions);
            builder.setJitter((int) jitterMs);
            builder.setPreTestPingSamples(pingSamples);
            builder.setDownloadUsedThreadSamples(downloadThreadCounts);
            builder.setUploadUsedThreadSamples(uploadThreadCounts);
            builder.setDeviceInfo(deviceInfo);
            builder.setNetworkType(networkType);
            builder.setOperatorName(operatorName);
            builder.setCityName(cityName);
            builder.setCellInfos(cellInfos);
            // The triple holds min, average and max latency in its first, second and third parts;
            // without stats the latency fields are not set.
            Triple latencyStats = BackgroundPinger.getStats();
            if (latencyStats != null) {
                builder.setLatencyMax((Double) latencyStats.third);
                builder.setLatencyAvg((Double) latencyStats.second);
                builder.setLatencyMin((Double) latencyStats.first);
            }
            // The built result becomes the shared lastResult before stage 8 is posted with it.
            lastResult = builder.build();
            BackgroundPinger.stop();
            if (AppPreferences.get(context).isOutdoorDetectionEnabled()) {
                OutdoorDetector.getInstance(context).stop();
            }
            stage = 8;
            postMessage(8, lastResult);
            // Hands this runner to a ResultLogTask with selector 7 on its own thread, so the test
            // thread does not wait for it.
            new Thread(new ResultLogTask(this, 7)).start();
            testThread = null;
        } catch (Throwable e) {
            DiagnosticsLogger.logException(e);
            postMessage(14, e.getMessage());
            testThread = null;
        } finally {
            stopMonitors();
        }
        // Reached after normal completion or a caught Throwable; the early returns inside the try
        // skip it.
        NetworkUtils.setTestRunning(context, false);
    }
}
