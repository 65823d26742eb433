/*
 * Binds to a passive measurement service and keeps it working by sending a Messenger message every
 * 10 seconds for up to nine minutes. It also provides sendLogPm, a static upload helper that
 * BackupWorker uses for passive batches. doWork checks permissions, location permission, data need
 * and battery, records its start time, and resolves the service by intent action, preferring the
 * highest "version" metadata. It then binds and loops while isServiceBound holds and each send
 * succeeds. After the loop it broadcasts PW_FINISHED, unbinds, unregisters the receiver and
 * records the time again. onStopped sends message 2 to the service and unbinds.
 */
package com.bradania.android.sdk.Workers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker.Result;

import foreground.ForegroundInfoFactory;

import common.DeviceInfoProvider;
import common.EventTracker;
import common.EventType;
import common.NetworkUtils;

import com.google.gson.internal.e_2;
import com.bradania.android.sdk.data.model.ProbeConfig;

import di.ApiService;

import eventloop.LatencyTester;

import app.util.AppUtils;

import app.core.CrashHandler;
import app.core.PassiveReceiver;

import java.util.List;

import speedtest.callbacks.PassiveWorkerConnection;

import oo.JsonRequestBody;

import sj.MediaTypeUtils;

import signal.CdmaSignalChecks;

import prefs.AppPreferences;

import sufficiency.DataSufficiencyChecker;

public class PassiveWorker extends Worker {

    /**
     * Both intervals are 540 seconds. The loop picks chargingIntervalSec while the device is
     * charging and recomputes the deadline from startTime on each pass.
     */
    public static int normalIntervalSec = 9 * 60;
    public static int chargingIntervalSec = 9 * 60;

    public Messenger serviceMessenger = null;
    public Messenger replyMessenger = null;
    public boolean isServiceBound;

    public volatile boolean running = false;

    public PassiveWorkerConnection serviceConnection;
    public PassiveReceiver receiver = null;

    public PassiveWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Compresses the JSON text and posts it to apiUrl plus "/logPM". It returns true only when the
     * HTTP code is exactly 200, so a 204 or any exception counts as failure and the caller keeps
     * its entries.
     */
    public static boolean sendLogPm(Context context, String str) {

        String json = AppUtils.compressString(str);

        String url = AppPreferences.getPermissions(context).apiUrl;

        AppPreferences.refresh(context);
        // When the API URL contains this host fragment and sendToProbeApi is off, the upload is
        // refused and false is returned.
        if (url.contains("logger.service.example") && !AppPreferences.getPermissions(context).sendToProbeApi) {
            AppUtils.logMessage("PassiveWorker::SendToLogPM - permission denied");
            return false;
        }

        // the loaded config is not used further
        AppPreferences.getProbeConfig(context, null);

        AppUtils.logMessage("SpeedTest::sendToLogPM: " + url);

        boolean isSent = false;

        try {
            JsonRequestBody body = JsonRequestBody.create(MediaTypeUtils.get("application/json; charset=utf-8"), json);
            if (((ApiService) e_2.b().c).sendLog(url + "/logPM", body).execute().rawResponse.code == 200) {
                isSent = true;
            }
        } catch (Exception e) {
            AppUtils.logMessage("Error send LogPM: " + e);
        }

        return isSent;
    }

    @NonNull
    @Override
    public final Result doWork() {

        try {

            // The receiver is created before any gate. The cleanup after the main block runs only
            // when that block completes or throws; the early returns below exit without reaching
            // it.
            receiver = new PassiveReceiver(this, 5);

            Context context = this.getApplicationContext();

            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));

            if (!AppPreferences.getPermissions(context).passiveAllowed) {
                AppUtils.logMessage("PassiveWorker::doWork: PassiveWorker - permission denied");
                return Result.success();
            }

            if (!LatencyTester.hasPermission(context)) {
                AppUtils.logMessage("@ PassiveWorker::doWork() LocationPermission not allowed");
                return Result.success();
            }

            AppUtils.logMessage("! PassiveWorker::doWork() IS_FORCE_KEY -> " + getInputData().getBoolean("IS_FORCE_KEY", false));

            boolean isForce = getInputData().getBoolean("IS_FORCE_KEY", false);

            boolean isAggressiveLocationRequest = DataSufficiencyChecker.getInstance().check(getApplicationContext()).aggressive;
            // The worker proceeds only when forced, for example by ConfigWorker, or when the
            // sufficiency check reports that more data is needed.
            if (!isForce && !isAggressiveLocationRequest) {
                AppUtils.logMessage("! PassiveWorker::doWork: we have enough data (expected samples)");
                return Result.success();
            }

            ProbeConfig probeConfig = AppPreferences.getProbeConfig(getApplicationContext(), null);

            boolean isPassiveDisabled = false;
            AppUtils.logMessage("PassiveWorker::doWork() isPassiveDisabled -> " + isPassiveDisabled);

            //Check minimum battery level
            if (probeConfig != null && probeConfig.minBatteryLevel != null) {
                BatteryManager bm = (BatteryManager) this.getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
                int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                if (probeConfig.minBatteryLevel > batLevel) {
                    AppUtils.logMessage("PassiveWorker::doWork(): Battery is below min level");
                    return Result.success();
                }
            }

            EventTracker.getInstance().track(getApplicationContext(), EventType.PASSIVE_WORKER_START, null);

            AppUtils.logMessage("PassiveWorker::doWork()");

            DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance(context);
            long startTimestamp = System.currentTimeMillis();
            AppUtils.logFormat("PREF:setLatestPassiveWorkerStartTimestamp: %d", new Object[]{startTimestamp});
            deviceInfo.putLong("LATEST_START_PASSIVE_WORK_TIMESTAMP", startTimestamp);

            long startTime = System.currentTimeMillis();

            // The deadline is startTime + 540000 ms with the default interval.
            long timeLimitMillis = normalIntervalSec * 1000L + startTime;

            String deviceId = DeviceInfoProvider.getInstance(context).getUniqueId();
            String ct = DeviceInfoProvider.getInstance(context).getCustomerTag();
            String ci = DeviceInfoProvider.getInstance(context).getCustomerId();
            String locStr = getInputData().getString("LOCATION_KEY");
            serviceConnection = new PassiveWorkerConnection(this, deviceId, locStr, ct, ci);

            String ssd = "com.bradania.android.sdk.passive.START_SERVICE";
            Intent serviceIntent = new Intent(ssd);
            // Among services that match the action, the one with the largest positive integer
            // "version" metadata is chosen. If none has a positive version, the first match is
            // used.
            List<ResolveInfo> infos = context.getPackageManager().queryIntentServices(serviceIntent, PackageManager.GET_META_DATA);
            ResolveInfo currentInfo = null;
            if (!infos.isEmpty()) {
                int max = 0;
                for (ResolveInfo info : infos) {
                    if (info.serviceInfo.metaData != null && info.serviceInfo.metaData.containsKey("version") && info.serviceInfo.metaData.getInt("version") > max) {
                        max = info.serviceInfo.metaData.getInt("version");
                        currentInfo = info;
                    }
                }

                if (currentInfo == null)
                    currentInfo = infos.get(0);

            }

            // Without a resolved service, the intent keeps only its action and is bound as is.
            if (currentInfo != null) {
                ComponentName serviceName = new ComponentName(currentInfo.serviceInfo.packageName, currentInfo.serviceInfo.name);
                serviceIntent = new Intent(serviceIntent);
                serviceIntent.setComponent(serviceName);
                int foundVersion = 0;
                if (currentInfo.serviceInfo.metaData != null && currentInfo.serviceInfo.metaData.containsKey("version")) {
                    foundVersion = currentInfo.serviceInfo.metaData.getInt("version");
                }
                AppUtils.logMessage("PassiveWorker::doWork(): Launch intent -> " + currentInfo.serviceInfo.packageName + " | v." + foundVersion);
            }
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

            NetworkUtils.startMonitoring(getApplicationContext(), 300000L);

            running = true;

            // Each pass first waits 10 seconds, so isServiceBound is first checked 10 seconds
            // after bindService.
            while (System.currentTimeMillis() <= timeLimitMillis && running) {
                NetworkUtils.pause(10 * 1000);

                Boolean isCharging = NetworkUtils.isCharging(context);
                AppUtils.logMessage("PassiveWorker::isCharging -> " + isCharging);
                int currentIntervalSec = isCharging != null && isCharging ? chargingIntervalSec : normalIntervalSec;
                timeLimitMillis = startTime + currentIntervalSec * 1000L;

                if (isServiceBound) {
                    try {
                        // Message code 4 is sent with replyMessenger attached. A send error ends
                        // the loop.
                        Message msg = Message.obtain(null, 4);
                        msg.replyTo = replyMessenger;
                        serviceMessenger.send(msg);
                    } catch (Exception e) {
                        AppUtils.logStackTrace(e);
                        running = false;
                    }
                } else {
                    // If the service is not bound at check time, the loop stops on its next
                    // condition test.
                    running = false;
                }

                AppUtils.logMessage("PassiveWorker::Timeout: " + System.currentTimeMillis() + " | " + timeLimitMillis);
            }

            AppUtils.logMessage("PassiveWorker::EXIT! Execution time: " + (((System.currentTimeMillis() - startTime) / 1000.0f) / 60) + " min.");

            Bundle data = new Bundle();
            data.putString("state", "PW_FINISHED");
            // Broadcasts PW_FINISHED when the loop ends normally.
            NetworkUtils.sendMessage(getApplicationContext(), data);

        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        try {
            // Unbinding is tried even after an exception; failures, such as a connection that was
            // never created, are logged.
            getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        try {
            if (receiver != null)
                getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }

        DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance(getApplicationContext());
        long currentTimeMillis = System.currentTimeMillis();
        AppUtils.logFormat("PREF:setLatestPassiveWorkerStartTimestamp: %d", new Object[]{currentTimeMillis});
        // Writes the same key as at the start, so after a run it holds the end time instead of the
        // start time.
        deviceInfo.putLong("LATEST_START_PASSIVE_WORK_TIMESTAMP", currentTimeMillis);

        return Result.success();
    }

    @Override
    public final rb.l_2 getForegroundInfoAsync() {
        return CdmaSignalChecks.asFuture(new ForegroundInfoFactory(this, 3));
    }

    @Override
    public final void onStopped() {
        AppUtils.logMessage("PassiveWorker::onStopped()");

        try {
            getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        // Message code 2, with arguments 0 and 0, is sent to the service before unbinding. A
        // failure, for example because no service messenger exists, is logged.
        Message msg = Message.obtain(null, 2, 0, 0);
        msg.replyTo = replyMessenger;
        try {
            serviceMessenger.send(msg);
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        try {
            getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        // Clearing the flag stops the doWork loop at its next check.
        isServiceBound = false;

        super.onStopped();
    }
}
