package android.support.v4.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.location.Location;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import backup.BackupLogEntry;
import calendar.ItemStyle;
import speedtest.callbacks.CallbackAdapter;
import config.ReportOptions;
import common.DeviceInfoProvider;
import common.NetworkUtils;
import eventloop.LatencyTester;
import identity.DeviceIdSource;
import app.location.LocationProvider;
import bi.NetworkStats2;
import model.PingSample;
import policy.ConnectionCheck;
import prefs.AppPreferences;
import probe.Probe;
import probe.ProbeListener;
import app.probe.ProbeUtils;
import styles.Styleables;
import telephony.SettingsManager;
import theme.ThemeAttributes;
import app.util.AppUtils;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.gson.Gson;
import com.google.gson.internal.e_2;
import com.bradania.android.sdk.Room.AppDatabase;
import com.bradania.android.sdk.a.d_2;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import oh.mypackage.hasnoname.R;

import org.json.JSONObject;

public final class LogAReporter
{
    public Object listener;
    public Object location;
    public Object scheduler;
    public Object items;
    public Object deviceId;
    public Object context;
    public Object worker;
    public Object paint;
    
    public LogAReporter(final Context context) {
        // Attribute indexes refer to positions in the calendar styleable array. The array is
        // recycled only after every read.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ThemeAttributes.resolve(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, Styleables.calendar);
        this.location = ItemStyle.create(obtainStyledAttributes.getResourceId(4, 0), context);
        this.scheduler = ItemStyle.create(obtainStyledAttributes.getResourceId(2, 0), context);
        this.listener = ItemStyle.create(obtainStyledAttributes.getResourceId(3, 0), context);
        this.items = ItemStyle.create(obtainStyledAttributes.getResourceId(5, 0), context);
        final ColorStateList orDefault = AppUtils.getColorStateListOrDefault(context, obtainStyledAttributes, 7);
        this.deviceId = ItemStyle.create(obtainStyledAttributes.getResourceId(9, 0), context);
        this.context = ItemStyle.create(obtainStyledAttributes.getResourceId(8, 0), context);
        this.worker = ItemStyle.create(obtainStyledAttributes.getResourceId(10, 0), context);
        ((Paint) (this.paint = new Paint())).setColor(orDefault.getDefaultColor());
        obtainStyledAttributes.recycle();
    }
    
    public LogAReporter(final CallbackAdapter listener) {
        this.listener = listener;
    }
    
    public LogAReporter() {
    }
    
    /**
     * The context field must hold a Context and the location field a non-null Location. Otherwise
     * the outer catch logs the failure and calls cancel(true).
     */
    public static void reportTestResult(final LogAReporter logAReporter, final Probe probe) {
        try {
            final d_2 result = new d_2();
            final TreeMap<Integer, String> outputLines = probe.getOutputLines();
            final PingSample[] samples = probe.getSamples();
            result.f(probe.getHost());
            InetAddress byName;
            try {
                byName = InetAddress.getByName(probe.getHost());
            }
            catch (UnknownHostException ex) {
                ex.printStackTrace();
                byName = null;
            }
            // An unresolvable host leaves the result's ip unset rather than failing the report.
            if (byName != null) {
                result.j(byName.getHostAddress());
            }
            result.b(probe.getStartTime());
            result.i(probe.getEndTime());
            final com.bradania.android.sdk.a.a.c_2 environment = new com.bradania.android.sdk.a.a.c_2();
            environment.c(LatencyTester.getCityName((Context)logAReporter.context, (Location)logAReporter.location));
            SettingsManager.getInstance();
            final Context context = (Context)logAReporter.context;
            environment.e(NetworkUtils.getActiveConnection((Context)logAReporter.context, (TelephonyManager)context.getSystemService("phone")));
            environment.f(LatencyTester.getCountryCode((Context)logAReporter.context, (Location)logAReporter.location));
            // IP of the DNS resolver as reported by the edns lookup service
            String resolverIp;
            try {
                final String response = NetworkStats2.readUrl(4096L, "https://edns.ip-api.com/json");
                // An empty body, or one without both the dns object and an ip field, yields an
                // empty resolver ip instead of a parse attempt.
                if (!response.isEmpty() && response.contains("\"dns\"") && response.contains("\"ip\": \"")) {
                    // The value is taken from just after the last `"ip": "` (7 characters) up to
                    // the last quote in the body. This only works while the resolver ip is the
                    // final quoted string in the response. For example, if the marker starts at
                    // index 40, the value starts at 47.
                    resolverIp = response.substring(response.lastIndexOf("\"ip\": \"") + 7, response.lastIndexOf("\""));
                }
                else {
                    resolverIp = "";
                }
            }
            catch (Exception ex) {
                AppUtils.logThrowable("GetDNSResolverIP", ex);
                resolverIp = "";
            }
            environment.g(resolverIp);
            // Accuracy is truncated to whole metres, and latitude and longitude are narrowed to
            // float.
            environment.b((int)((Location)logAReporter.location).getAccuracy());
            environment.h(NetworkStats2.getIpAddress(""));
            environment.a((float)((Location)logAReporter.location).getLatitude());
            environment.d((float)((Location)logAReporter.location).getLongitude());
            environment.i();
            environment.j(DeviceInfoProvider.getInstance((Context)logAReporter.context).getUniqueId());
            environment.k();
            final com.bradania.android.sdk.a.a.a_2 settings = new com.bradania.android.sdk.a.a.a_2();
            settings.b(probe.getPacketCount());
            settings.a(probe.getPacketSize());
            // Packets per second from the interval by integer division: 250 gives 4, 300 gives 3.
            // An interval of 0 throws ArithmeticException, which the outer catch turns into
            // cancel(true).
            settings.c(1000 / probe.getInterval().intValue());
            settings.d(probe.getTimeout());
            settings.e(probe.getTtl());
            final ArrayList<String> sampleLines = new ArrayList<String>();
            if (samples != null) {
                for (int i = 0; i < samples.length; i++) {
                    final PingSample pingSample = samples[i];
                    if (pingSample != null) {
                        final short ttl = pingSample.ttl;
                        // Each sample line is index|sequence|hasTtl|ttl|rtt. A ttl of -1 gives
                        // "false" and an empty ttl field.
                        final String s2 = i + "|";
                        final String s3 = s2 + pingSample.sequence + "|";
                        final String s4 = s3 + (ttl != -1) + "|";
                        String s5 = s4 + (ttl != -1 ? String.valueOf(ttl) : "") + "|";
                        if (pingSample.receivedAtMicros != -1L) {
                            // The microsecond gap is truncated to whole milliseconds before
                            // dividing by 1000.0. For example, 12345 µs gives 12 and then 0.012.
                            // Samples with no reply time end after the ttl field.
                            s5 = s5 + TimeUnit.MILLISECONDS.convert(pingSample.receivedAtMicros - pingSample.sentAtMicros, TimeUnit.MICROSECONDS) / 1000.0;
                        }
                        AppUtils.logMessage(s5);
                        sampleLines.add(s5);
                    }
                }
            }
            final ArrayList<String> outputEntries = new ArrayList<String>();
            if (outputLines != null && !outputLines.isEmpty()) {
                for (final Integer key : outputLines.keySet()) {
                    try {
                        final String[] split = outputLines.get(key).split("\\|");
                        // Only per-reply ping lines are kept. Header and summary lines, and lines
                        // with no '|' separator, are dropped.
                        if (split.length > 1 && !split[1].contains("statistics") && !split[1].contains("min/avg/max/mdev") && !split[1].contains("bytes of data.") && !split[1].contains(" packets transmitted, ")) {
                            final String string = split[0] + "|";
                            final String s6 = split[1];
                            String s7 = string + s6.contains("time=") + "|";
                            if (s6.contains("time=")) {
                                int lastIndex = s6.lastIndexOf("time=");
                                final int lastIndex2 = s6.lastIndexOf("ms");
                                if (lastIndex < 0 || lastIndex2 < 0) {
                                    continue;
                                }
                                lastIndex += 5;
                                // "time=12.3 ms" gives "12.3 ", which Float.valueOf parses after
                                // trimming, so the entry becomes "key|true|12.3". If "ms" comes
                                // before "time=", substring throws, and the catch below skips that
                                // line only.
                                s7 = s7 + Float.valueOf(s6.substring(lastIndex, lastIndex2));
                            }
                            outputEntries.add(s7);
                        }
                    }
                    catch (Exception ex2) {
                        AppUtils.logStackTrace(ex2);
                    }
                }
            }
            final com.bradania.android.sdk.a.a.b_2 statistics = new com.bradania.android.sdk.a.a.b_2();
            statistics.b(probe.getMinLatency());
            statistics.e(probe.getMaxLatency());
            statistics.c(probe.getAvgLatency());
            statistics.a(probe.getPacketLoss());
            statistics.d(probe.getJitter());
            result.e(environment);
            result.c(settings);
            result.g(sampleLines);
            result.k(outputEntries);
            result.d(statistics);
            result.l(probe.getTestId());
            AppUtils.logMessage("JSON -> " + new Gson().toJson(result));
            logAReporter.sendToLogA((Context)logAReporter.context, result, 0);
        }
        catch (Exception ex4) {
            AppUtils.logStackTrace(ex4);
            logAReporter.cancel(true);
        }
    }
    
    /**
     * Posts an already built payload to the backup url's /loga path, and returns whether the
     * server answered 200. The connection is always disconnected.
     */
    public static boolean sendBackupToLogA(final Context context, final String payload) {
        AppUtils.logMessage("AkamaiTest::SendBackupToLogA - START");
        HttpURLConnection httpURLConnection = null;
        try {
            final String url = AppPreferences.get(context).backupUrl;
            // The url was read before this refresh, so this request uses the value that was loaded
            // before it.
            AppPreferences.refresh(context);
            AppUtils.logMessage("AkamaiTest:SendBackupToLogA: URL -> " + url + "/loga");
            httpURLConnection = (HttpURLConnection)new URL(url + "/loga").openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            // Chunk length 0 selects the default chunk size, so the body length need not be known
            // before writing.
            httpURLConnection.setChunkedStreamingMode(0);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(60000);
            final DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            final String prepared = payload.replace("\\\\u", "\\u");
            AppUtils.logMessage("AkamaiTest::SendBackupToLogA: Prepared data -> " + prepared);
            dataOutputStream.writeBytes(prepared);
            dataOutputStream.flush();
            dataOutputStream.close();
            final int responseCode = httpURLConnection.getResponseCode();
            AppUtils.logMessage("AkamaiTest::SendBackupToLogA:responseCode -> " + responseCode);
            // Only 200 counts as success. Any other status, including other 2xx codes, returns
            // false.
            return responseCode == 200;
        }
        catch (Exception ex) {
            AppUtils.logStackTrace(ex);
            return false;
        }
        finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
    
    /**
     * Fills the fields with strings and lists rather than their usual types. The version code
     * becomes a decimal string, and a missing version name becomes "0.0".
     */
    public static LogAReporter create(final Context context, final DeviceIdSource deviceIdSource, final String location, final String locationSource, final ArrayList items, final ReportOptions paint) throws PackageManager.NameNotFoundException {
        final String packageName = context.getPackageName();
        final String androidDeviceId = deviceIdSource.getDeviceId();
        final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        final String string = Long.toString(packageInfo.getLongVersionCode());
        String versionName;
        if ((versionName = packageInfo.versionName) == null) {
            versionName = "0.0";
        }
        final LogAReporter logAReporter = new LogAReporter();
        logAReporter.location = location;
        logAReporter.listener = locationSource;
        logAReporter.items = items;
        logAReporter.deviceId = androidDeviceId;
        logAReporter.context = packageName;
        logAReporter.worker = string;
        logAReporter.scheduler = versionName;
        logAReporter.paint = paint;
        return logAReporter;
    }
    
    /**
     * retry is the attempt number, starting at 0. Failed attempts recurse with retry + 1 until 3.
     */
    public final void sendToLogA(final Context context, final d_2 result, final int retry) {
        AppUtils.logMessage("AkamaiTest::SendToLogA - START");
        final JSONObject json = new JSONObject();
        // Stores the real Context so later casts of this field to Context succeed.
        this.context = context;
        HttpURLConnection httpURLConnection = null;
        int responseCode = -1;
        try {
            final String url = AppPreferences.get(context).getLogUrl();
            AppPreferences.refresh(context);
            AppUtils.logMessage("AkamaiTest:SendToLogA: URL -> " + url + "/loga");
            httpURLConnection = (HttpURLConnection)new URL(url + "/loga").openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setChunkedStreamingMode(0);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(60000);
            // With no location, a one-time request is made. The callback fills the one-element
            // array, and the loop polls it once a second for at most 8 seconds. If nothing
            // arrives, location stays null: Lat/Lon/Acc are omitted, and the backup branch below
            // is skipped.
            if ((Location)this.location == null) {
                final Location[] array = { null };
                ((LocationProvider)this.scheduler).requestOneTimeLocation(new e_2(3, this, array));
                // wait up to 8 seconds for the location callback
                for (int n2 = 0; n2 < 8 && array[0] == null; n2++) {
                    NetworkUtils.sleep(1000L);
                }
                this.location = array[0];
            }
            final String osName = NetworkUtils.getOsName();
            final String countryCode = LatencyTester.getCountryCode(context, (Location)this.location);
            final String cityName = LatencyTester.getCityName(context, (Location)this.location);
            final String deviceInfo = Build.MANUFACTURER + "|" + Build.MODEL;
            final String packageName = context.getPackageName();
            final String rssi = ProbeUtils.getRssi(context);
            String bssid = NetworkUtils.getBssid(context);
            if (bssid == null) {
                bssid = "";
            }
            final TelephonyManager telephonyManager = SettingsManager.getInstance().getTelephonyManager(context);
            String simOperator;
            String networkOperator;
            String cellularType;
            String activeConnection;
            if (telephonyManager != null) {
                simOperator = telephonyManager.getSimOperator();
                networkOperator = telephonyManager.getNetworkOperator();
                cellularType = ProbeUtils.getCellularType(context, telephonyManager);
                activeConnection = NetworkUtils.getActiveConnection(context, telephonyManager);
            }
            else {
                networkOperator = "";
                cellularType = "";
                simOperator = "";
                activeConnection = "";
            }
            GsmCellLocation gsmCellLocation;
            try {
                // A null telephony manager throws here and is caught, leaving the cell ids unset.
                final CellLocation cellLocation = telephonyManager.getCellLocation();
                if (cellLocation instanceof GsmCellLocation) {
                    gsmCellLocation = (GsmCellLocation)cellLocation;
                }
                else {
                    gsmCellLocation = null;
                }
            }
            catch (Exception ex) {
                gsmCellLocation = null;
            }
            String cid;
            String lac;
            String psc;
            if (gsmCellLocation != null) {
                cid = "" + gsmCellLocation.getCid();
                lac = "" + gsmCellLocation.getLac();
                psc = "" + gsmCellLocation.getPsc();
            }
            else {
                cid = null;
                lac = null;
                psc = null;
            }
            final String signalStrength = ProbeUtils.getSignalStrengthString(context);
            final HashMap<String, Object> signalExtras = ProbeUtils.getSignalExtras(context);
            final Boolean charging = NetworkUtils.isCharging(context);
            if (charging != null) {
                // Sent as 1 or 0, and omitted entirely when charging state is unknown.
                json.put("Charging", charging ? 1 : 0);
            }
            if ((Location)this.location != null) {
                json.put("Lat", ((Location)this.location).getLatitude());
                json.put("Lon", ((Location)this.location).getLongitude());
                json.put("Acc", ((Location)this.location).getAccuracy());
            }
            if (countryCode != null && !countryCode.isEmpty()) {
                json.put("CountryCodeL", (Object)countryCode);
            }
            if (cityName != null && !cityName.isEmpty()) {
                json.put("CityName", (Object)cityName);
            }
            if (osName != null && !osName.isEmpty()) {
                json.put("OS", (Object)osName);
            }
            if (networkOperator != null && !networkOperator.isEmpty()) {
                json.put("NetworkOperator", (Object)networkOperator);
            }
            if (simOperator != null && !simOperator.isEmpty()) {
                json.put("SimOperator", (Object)simOperator);
            }
            if (cellularType != null && !cellularType.isEmpty()) {
                json.put("CellularType", (Object)cellularType);
            }
            if (rssi != null && !rssi.isEmpty()) {
                json.put("RSSI", (Object)rssi);
            }
            if (cid != null && !cid.isEmpty()) {
                json.put("CID", (Object)cid);
            }
            if (lac != null && !lac.isEmpty()) {
                json.put("LAC", (Object)lac);
            }
            if (psc != null && !psc.isEmpty()) {
                json.put("PSC", (Object)psc);
            }
            final Integer linkSpeed = NetworkStats2.getLinkSpeed(context);
            if (linkSpeed != null) {
                json.put("LinkSpeed", (Object)linkSpeed);
            }
            if (signalExtras != null && !signalExtras.isEmpty()) {
                for (final Map.Entry<String, Object> entry : signalExtras.entrySet()) {
                    // Extra signal keys are written as they come, so one sharing a name with a key
                    // set above replaces it.
                    json.put((String)entry.getKey(), (Object)entry.getValue());
                }
            }
            if (signalStrength != null && !signalStrength.isEmpty()) {
                json.put("SignalStrengthString", (Object)signalStrength);
            }
            if (!bssid.isEmpty()) {
                json.put("BSSID", (Object)bssid);
            }
            // The unique id is replaced by "NONE" when the country code is restricted.
            final String uniqueId = ConnectionCheck.isRestricted(context, countryCode) ? "NONE" : DeviceInfoProvider.getInstance(context).getUniqueId();
            final String testResult = new Gson().toJson(result);
            AppUtils.logMessage(testResult);
            json.put("ActiveConnection", (Object)activeConnection);
            json.put("DeviceInfo", (Object)deviceInfo);
            json.put("PackageName", (Object)packageName);
            // The whole test result travels as one encoded JSON string inside this object.
            json.put("TestResult", (Object)AppUtils.encode(testResult));
            json.put("UniqueID", (Object)uniqueId);
            json.put("Version", (Object)("4.2.242|" + ProbeUtils.getAppVersion(context)));
            json.put("OSVersion", (Object)(Build.VERSION.SDK_INT + "|" + Build.VERSION.RELEASE));
            json.put("Retry", (Object)String.valueOf(retry));
            final String loginParams = DeviceInfoProvider.getInstance(context).getString("SPROBE_ProbeLoginParams", "");
            AppUtils.logFormatted("PREF:getProbeLoginParams: %s", loginParams.replace("\r\n", "|"));
            if (!loginParams.isEmpty()) {
                // Login params are CRLF-separated key=value lines, and only the four listed keys
                // are copied. A limit of 2 keeps later '=' in the value, so "City=A=B" sends
                // "A=B".
                final String[] split = loginParams.split(Pattern.quote("\r\n"));
                for (int k = 0; k < split.length; k++) {
                    final String[] split2 = split[k].split(Pattern.quote("="), 2);
                    if (split2.length == 2 && (split2[0].equals("AsnID") || split2[0].equals("City") || split2[0].equals("CountryCode") || split2[0].equals("NetworkName"))) {
                        json.put(split2[0], (Object)split2[1]);
                    }
                }
            }
            final DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            final String prepared = json.toString().replace("\\\\u", "\\u");
            AppUtils.logMessage("AkamaiTest:: -> SendToLogA: Prepared data -> " + prepared);
            dataOutputStream.writeBytes(prepared);
            dataOutputStream.flush();
            dataOutputStream.close();
            responseCode = httpURLConnection.getResponseCode();
            AppUtils.logMessage("AkamaiTest::SendToLogA:Response:" + httpURLConnection.getResponseMessage());
            AppUtils.logMessage("AkamaiTest::SendToLogA:Retry:" + retry + ":" + responseCode);
            if (result.a() != null) {
                result.a().size();
            }
            if (result.h() != null) {
                result.h().size();
            }
            // This runs after any response code arrives, not only 200.
            this.cancel(false);
        }
        catch (Exception ex3) {
            AppUtils.logException(ex3, "AkamaiTest::SendToLogA: %d", retry);
        }
        finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // responseCode stays -1 when the request throws, so exceptions are retried too. Calls with
        // retry 0 to 3 make at most four attempts, and each attempt rebuilds every field.
        if (responseCode != 200 && retry < 3) {
            final int nextRetry = 1 + retry;
            AppUtils.logMessage("AkamaiTest::SendToLogA:Retry:" + nextRetry + ":" + responseCode);
            this.sendToLogA(context, result, nextRetry);
        }
        else if (responseCode != 200 && retry == 3 && (Location)this.location != null) {
            AppUtils.logMessage("! AkamaiTest::BACKUP! -> " + json.toString());
            try {
                json.put("Backup", System.currentTimeMillis());
                final BackupLogEntry[] entries = new BackupLogEntry[1];
                final BackupLogEntry entry = new BackupLogEntry();
                entry.timestamp = System.currentTimeMillis();
                entry.type = "logA";
                entry.payload = json.toString();
                entries[0] = entry;
                AppDatabase.getDatabase(context).backupLogDao().insert(entries);
            }
            catch (Exception ex6) {
                AppUtils.logStackTrace(ex6);
            }
            this.cancel(false);
        }
    }
    
    /**
     * Location updates stop first, then the worker is interrupted, and the listener is told last.
     * error says whether the run failed. Each field must hold its cast type or be null.
     */
    public final void cancel(final boolean error) {
        if ((LocationProvider)this.scheduler != null) {
            ((LocationProvider)this.scheduler).stop();
        }
        if ((Thread)this.worker != null) {
            ((Thread)this.worker).interrupt();
        }
        if ((ProbeListener)this.listener != null) {
            ((ProbeListener)this.listener).onFinished(error);
        }
    }
}
