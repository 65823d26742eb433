/*
 * Runs a probe configuration task on a background thread and waits for its callback before
 * reporting a result. doWork passes a series of gates: probe permission, the Wi-Fi-only setting,
 * the background testing switch, minimum battery level, and a ten-minute throttle kept in
 * LATEST_CONFIG_WORK_TIMESTAMP, which the force flag bypasses. It then records the run, enqueues a
 * one-time PassiveWorker if no passive work is tagged, and starts an NrStatusHolder thread. That
 * thread's callback sets the volatile isError and isSuccess flags, which doWork polls for up to
 * five minutes. Afterwards, or when the worker is stopped, finishPassiveService2 tells the passive
 * service how long to keep living.
 */
package com.bradania.android.sdk.Workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.b0_2;
import androidx.work.g_2;
import androidx.work.ListenableWorker.Result;
import androidx.work.q_2;
import androidx.work.r_2;

import foreground.ForegroundInfoFactory;

import common.DeviceInfoProvider;
import common.EventTracker;
import common.EventType;
import common.NetworkUtils;

import com.google.gson.j_2;

import com.bradania.android.sdk.data.model.ProbeConfig;

import app.util.AppUtils;

import app.core.CrashHandler;

import app.schema.WorkSchedulerHelper;

import tasks.NrStatusHolder;

import location.LocationRequester;
import location.ResultCallback;

import app.telemetry2.SimpleLocation;

import prefs.AppPreferences;

import signal.CdmaSignalChecks;

import sufficiency.DataSufficiencyChecker;

import java.util.HashMap;
import java.util.Map;

public class ConfigWorker extends Worker {

    public static int defaultLevel = 1;

    /**
     * These flags are written by the callback on the task thread and read by the polling loop in
     * doWork; volatile makes those writes visible to the loop.
     */
    public volatile boolean isError = false;
    public volatile boolean isSuccess = false;
    /**
     * Set only when this worker enqueued the one-time passive work. finishPassiveService2 does
     * nothing while it is false.
     */
    public boolean passiveStarted = false;

    public ConfigWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public final void startPassiveWorker2() {
        AppUtils.logMessage("ConfigWorker::startPassiveWorker()");
        // Enqueues only when no work carries either passive tag, so a passive worker that already
        // exists is not duplicated.
        if (!NetworkUtils.hasTag(getApplicationContext(), "PASSIVE_WORKER") && !NetworkUtils.hasTag(getApplicationContext(), "PASSIVE_WORKER_ONE_TIME")) {
            try {
                String userLocation = getInputData().getString("LOCATION_KEY");
                AppUtils.logMessage("ConfigWorker::startPassiveWorker(): locationStr -> " + userLocation);
                Map<String, Object> localData = new HashMap<>();
                // IS_FORCE_KEY makes PassiveWorker skip its data-sufficiency check. The location
                // string received by this worker is passed through unchanged.
                localData.put("IS_FORCE_KEY", true);
                localData.put("LOCATION_KEY", userLocation);
                g_2 data = new g_2(localData);
                g_2.e(data);
                b0_2 builder = new q_2(PassiveWorker.class).a("PASSIVE_WORKER_ONE_TIME");
                builder.c.e = data;
                r_2 request = (r_2) builder.b();
                // The unique work name is cancelled before it is enqueued again, so only this
                // newly built request remains under that name.
                WorkSchedulerHelper.from(getApplicationContext()).cancelUniqueWork("PASSIVE_WORKER_ONE_TIME");
                WorkSchedulerHelper.from(getApplicationContext()).enqueueUnique("PASSIVE_WORKER_ONE_TIME", request);
                passiveStarted = true;
            } catch (Exception e) {
                AppUtils.logStackTrace(e);
            }
        }
    }

    /**
     * Sends a Bundle with the state PM_CLT and the lifetime in milliseconds under "lt".
     */
    public final void sendServiceLivingTime(long milliSec) {
        AppUtils.logMessage("ConfigWorker::sendMsgChangeServiceLivingTimeMs() -> " + milliSec);
        Bundle data = new Bundle();
        data.putString("state", "PM_CLT");
        data.putLong("lt", milliSec);
        NetworkUtils.sendMessage(getApplicationContext(), data);
    }

    public final void finishPassiveService2() {
        AppUtils.logMessage("ConfigWorker::finishPassiveService()");

        try {

            if(!passiveStarted)
                return;

            // When the sufficiency check reports aggressive mode, the lifetime message is skipped
            // and the passive service keeps collecting.
            boolean isForce = DataSufficiencyChecker.getInstance().check(getApplicationContext()).aggressive;

            if (isForce) {

                AppUtils.logMessage("! ConfigWorker::finishPassiveService(): isAggressiveLocationRequest == true. PM collect not enough data. No need switch it off");
                return;

            } else {

                // On a connection other than Wi-Fi, the megabytes used on mobile data are compared
                // with the configured mobile limit. For example, 55.0 used against a limit of 50
                // sends 60000 ms; at or below the limit, 120000 ms is sent.
                if (!NetworkUtils.isWifiConnected(getApplicationContext())) {

                    AppUtils.logMessage("ConfigWorker::finishPassiveService(): Cellular active connection");

                    Location userLocation = null;
                    try {
                        String locationStr = getInputData().getString("LOCATION_KEY");
                        if (locationStr != null && !locationStr.isEmpty())
                            userLocation = (new j_2()).b(SimpleLocation.class, locationStr).toLocation();
                    } catch (Exception e) {
                        AppUtils.logStackTrace(e);
                    }

                    ProbeConfig probeConfig = AppPreferences.getProbeConfig(getApplicationContext(), userLocation);

                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(DeviceInfoProvider.getInstance(getApplicationContext()).context);
                    float used = pref.getFloat("SPROBE_USED_MB_MOBILE_CONNECTION_KEY", 0.0f);

                    float limit = probeConfig.getMobileLimit();
                    if (used > limit) {
                        sendServiceLivingTime(60 * 1000);
                    } else {
                        sendServiceLivingTime(120 * 1000);
                    }

                } else {

                    AppUtils.logMessage("ConfigWorker::finishPassiveService(): Wifi active connection");
                    sendServiceLivingTime(120 * 1000);

                }

            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
    }

    @NonNull
    @Override
    public final Result doWork() {

        try {

            AppUtils.logMessage("ConfigWorker::Start()");

            // Installs CrashHandler as the default handler for every thread in the process,
            // including the task thread started later.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext()));

            // Each gate below returns success, so a skipped run is not treated as a failure.
            if (!AppPreferences.getPermissions(getApplicationContext()).probeAllowed) {
                AppUtils.logMessage("ConfigWorker::doWork():ProbeConfig - permission denied");
                Log.d("NETPROBE_SDK_LOG", "03 - permission denied!");
                return Result.success();
            }

            if (AppPreferences.getPermissions(getApplicationContext()).wifiOnly && !NetworkUtils.isWifiConnected(getApplicationContext())) {
                AppUtils.logMessage("ConfigWorker::doWork():ProbeConfig - TestsWithWifiConnectionOnly");
                return Result.success();
            }

            if (!DeviceInfoProvider.getInstance(getApplicationContext()).isBackgroundTestingEnabled()) {
                AppUtils.logMessage("ConfigWorker::doWork():BackgroundNetworkTesting:DISABLED");
                return Result.success();
            }

            ProbeConfig probeConfig = DeviceInfoProvider.getInstance(getApplicationContext()).getProbeConfig();

            if (probeConfig != null) {
                //Check minimum battery level
                if (probeConfig.minBatteryLevel != null) {
                    BatteryManager bm = (BatteryManager) this.getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
                    // The battery capacity is a percentage. For example, a minBatteryLevel of 20
                    // with a level of 15 skips the run.
                    int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                    if (probeConfig.minBatteryLevel > batLevel) {
                        AppUtils.logMessage("ConfigWorker::doWork():ProbeConfig - Battery is below min level");
                        return Result.success();
                    }
                }
            }

            boolean isForce = getInputData().getBoolean("IS_FORCE_KEY", false);

            long latestConfigWork = DeviceInfoProvider.getInstance(getApplicationContext()).getLong("LATEST_CONFIG_WORK_TIMESTAMP", 0L);

            // The interval is 600000 ms. A previous run 4 minutes ago gives 240000, which is below
            // 600000, so a run that is not forced returns here.
            long walkerInterval = 10 * 60 * 1000;
            if (!isForce && (System.currentTimeMillis() - latestConfigWork) < walkerInterval) {
                AppUtils.logMessage("! ConfigWorker::doWork: ConfigWorker finished a few minutes ago. -> " + (System.currentTimeMillis() - latestConfigWork) / 1000. / 60.);
                return Result.success();
            }

            EventTracker.getInstance().track(getApplicationContext(), EventType.CONFIG_WORKER_START, null);

            DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance(getApplicationContext());
            long currentTimeMillis = System.currentTimeMillis();
            AppUtils.logFormat("PREF:setLatestConfigWorkerTimestamp: %d", new Object[]{currentTimeMillis});
            // The timestamp is stored as soon as the throttle passes, so a run that later fails or
            // times out still blocks runs that are not forced for the next ten minutes.
            deviceInfo.putLong("LATEST_CONFIG_WORK_TIMESTAMP", currentTimeMillis);

            AppUtils.logMessage("***************************************");
            AppUtils.logMessage("ConfigWorker::onStartJob");

            DeviceInfoProvider statsInfo = DeviceInfoProvider.getInstance(getApplicationContext());
            // Increments the persisted counter of runs that passed all gates.
            int startCount = PreferenceManager.getDefaultSharedPreferences(DeviceInfoProvider.getInstance(getApplicationContext()).context).getInt("STAT_CONFIG_START_COUNT", 0) + 1;
            PreferenceManager.getDefaultSharedPreferences(statsInfo.context).edit().putInt("STAT_CONFIG_START_COUNT", startCount).apply();

            // The passive worker is enqueued before the config task starts, and it receives the
            // same location input.
            startPassiveWorker2();

            runConfigTask();

        } catch (Exception e) {
            // Setting isError makes the wait loop below end without sleeping, so the result is
            // failure.
            isError = true;
            AppUtils.logMessage("### ConfigWorker MAIN CRASH ### -> " + e.getMessage());
        }

        // wait up to 5 minutes
        long start = System.currentTimeMillis();
        try {
            // Polls every 5 seconds for at most 300000 ms, and stops early once either flag is
            // set. An interrupt is logged and ends the wait.
            while (System.currentTimeMillis() - start < 5 * 60_000 && !isError && !isSuccess) {
                Thread.sleep(5 * 1000);
                AppUtils.logMessage("ConfigWorker: working... ");
            }
        }catch (Exception e){
            AppUtils.logStackTrace(e);
        }

        finishPassiveService2();

        AppUtils.logMessage("ConfigWorker: FINISHED! isSuccess: " + isSuccess + " | isError: " + isError + " | timeout: " + (System.currentTimeMillis() - start > 5 * 60_000));

        // A timeout with neither flag set also yields failure.
        return isSuccess ? Result.success() : Result.failure();
    }

    public final void runConfigTask() {
        ResultCallback callback = new ResultCallback();
        // The listener always sets the two flags as opposites, so either value ends the wait in
        // doWork.
        callback.listener = isError -> { this.isError = isError; isSuccess = !isError; };

        Location userLocation = null;
        try {
            String locationStr = getInputData().getString("LOCATION_KEY");
            if (locationStr != null && !locationStr.isEmpty()) {
                j_2 l = new j_2();
                userLocation = l.b(SimpleLocation.class, locationStr).toLocation();
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }

        LocationRequester lr = new LocationRequester(getApplicationContext());
        // Asks for a location update, passing the parsed location, which may be null.
        lr.requestUpdate(userLocation);

        // The task receives this worker, the callback, the location and 18, and runs on its own
        // thread. Its outcome reaches doWork only through the callback flags.
        NrStatusHolder ct = new NrStatusHolder(this, callback, userLocation, 18);
        new Thread(ct).start();
    }

    @Override
    public final rb.l_2 getForegroundInfoAsync() {
        return CdmaSignalChecks.asFuture(new ForegroundInfoFactory(this, 2));
    }


    @Override
    public final void onStopped() {
        super.onStopped();
        // The passive service is given its lifetime even when the worker is cancelled. The
        // passiveStarted guard keeps this a no-op if no passive work was enqueued.
        finishPassiveService2();
    }

}
