/*
 * Retries uploads of records kept in a local Room backup log table, and deletes each record once
 * its sender reports success. The run stops early unless it is forced, mobile backup is allowed,
 * or Wi-Fi is connected. It then loads every entry, purges those older than seven days, and sends
 * the rest according to their type string. Passive entries are gathered and uploaded as JSON array
 * batches through PassiveWorker.sendLogPm. The run ends by storing its time under
 * LATEST_BACKUP_WORK_TIMESTAMP, and it returns success on every path, including after a caught
 * Throwable.
 */
package com.bradania.android.sdk.Workers;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker.Result;

import foreground.ForegroundInfoFactory;

import common.DeviceInfoProvider;
import common.EventTracker;
import common.EventType;
import common.NetworkUtils;

import com.bradania.android.sdk.Room.AppDatabase;

import app.util.AppUtils;

import backup.BackupLogDao;
import backup.BackupLogEntry;

import java.util.ArrayList;
import java.util.List;

import app.probe.ProbeUtils;

import signal.CdmaSignalChecks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.speedtest2.SpeedTestRunner;

import sender.LogWSender;

import prefs.AppPreferences;

import issues.ConnectionIssueLogger;

public class BackupWorker extends Worker {

    /**
     * Maximum number of passive entries joined into one upload request.
     */
    public final int batchSize = 100;

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            AppUtils.logMessage("BackupWorker - STARTED");
            EventTracker.getInstance().track(getApplicationContext(), EventType.BACKUP_WORKER_START, null);

            // The run goes on if any one of three holds: the force flag, mobileBackupAllowed, or a
            // Wi-Fi connection. Otherwise it returns success, so WorkManager records the run as
            // done rather than failed.
            if (!getInputData().getBoolean("IS_FORCE_KEY", false) &&
                    !AppPreferences.getPermissions(getApplicationContext()).mobileBackupAllowed &&
                    !NetworkUtils.isWifiConnected(getApplicationContext())) {
                AppUtils.logMessage("! BackupWorker: isConnectedWifi == false");
                return Result.success();
            }

            AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
            BackupLogDao dao = db.backupLogDao();

            List<BackupLogEntry> entries;
            // getAll loads the whole table into memory. If that runs out of memory, rows older
            // than seven days are deleted and the load is tried again, then the cutoff is
            // tightened to three days.
            try {
                entries = dao.getAll();
            } catch (OutOfMemoryError e) {
                //Delete samples older than 7 days
                dao.deleteOlderThan(System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000));
                try {
                    entries = dao.getAll();
                } catch (OutOfMemoryError e1) {
                    //Delete samples older than 3 days
                    dao.deleteOlderThan(System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000));
                    // This third attempt has no OutOfMemoryError guard of its own, so a failure
                    // here reaches the outer catch, which logs it and skips all sending.
                    entries = dao.getAll();
                }
            }

            List<BackupLogEntry> passiveLogList = new ArrayList<>();

            AppUtils.logMessage("===== DATA FROM DB ======");

            int counterType;
            for (BackupLogEntry entry : entries) {
                AppUtils.logMessage(entry.timestamp + "|" + entry.type);
                long timeDiff = System.currentTimeMillis() - entry.timestamp;
                // Worked example: an entry 8 days old has a timeDiff of 691200000, which exceeds
                // 604800000, so it is deleted and not sent.
                if (timeDiff > (7 * 24 * 60 * 60 * 1000)) { //7days = 604800000ms
                    AppUtils.logMessage("Removing sample...");
                    // Maps the type of a discarded entry to a counter id: logPassive is 1, logC is
                    // 2, logS is 3. Any other type stays 0, so no counter is sent for it.
                    counterType = 0;
                    if (entry.type.contentEquals("logC"))
                        counterType = 2;
                    else if (entry.type.contentEquals("logS"))
                        counterType = 3;
                    else if (entry.type.contentEquals("logPassive"))
                        counterType = 1;

                    if (counterType != 0)
                        EventTracker.getInstance().sendCounter(getApplicationContext(), counterType);

                    dao.delete(entry);
                    continue;
                }
                // Each sender returns true on success, and only then is the row deleted. A row
                // that failed to send stays for the next run. A row with an unrecognised type is
                // neither sent nor deleted until it ages past seven days.
                if (entry.type.contentEquals("logA")) {
                    if (android.support.v4.media.LogAReporter.sendBackupToLogA(getApplicationContext(), entry.payload))
                        dao.delete(entry);
                } else if (entry.type.contentEquals("logConnectionIssue")) {
                    if (new ConnectionIssueLogger(getApplicationContext(), 3).send(entry.payload, 0))
                        dao.delete(entry);
                } else if (entry.type.contentEquals("logC")) {
                    if (ProbeUtils.sendBackupToLogC(getApplicationContext(), entry.payload))
                        dao.delete(entry);
                } else if (entry.type.contentEquals("logS")) {
                    if (SpeedTestRunner.sendBackupToLogS(getApplicationContext(), entry.payload))
                        dao.delete(entry);
                } else if (entry.type.contentEquals("logW")) {
                    if (LogWSender.send(getApplicationContext(), entry.payload))
                        dao.delete(entry);
                } else if (entry.type.contentEquals("logPassive")) {
                    // Passive entries are not sent one by one here; they are uploaded in batches
                    // below.
                    passiveLogList.add(entry);
                } else if (entry.type.contentEquals("logSdkDebug")) {
                    if ((System.currentTimeMillis() - entry.timestamp) > (7 * 24 * 60 * 60 * 1000)) {//7days = 604800000ms
                        dao.delete(entry);
                    } else {
                        if (EventTracker.sendSdkDebug(entry.payload))
                            dao.delete(entry);
                    }
                }
            }

            AppUtils.logMessage("BackupWorker: passiveLogList size -> " + passiveLogList.size());

            if (!passiveLogList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                List<BackupLogEntry> passiveLogListTmp = new ArrayList<>();
                // A batch is flushed when i + 1 is a multiple of batchSize, or at the last index.
                // With 250 entries, flushes happen at i = 99, 199 and 249, giving batches of 100,
                // 100 and 50.
                for (int i = 0; i < passiveLogList.size(); i++) {
                    try {
                        // A payload that does not parse as JSON is logged and left out of
                        // passiveLogListTmp. It is therefore never deleted by this loop and stays
                        // until the seven-day purge.
                        jsonArray.put(new JSONObject(passiveLogList.get(i).payload));
                        passiveLogListTmp.add(passiveLogList.get(i));
                    } catch (JSONException e) {
                        AppUtils.logStackTrace(e);
                    }
                    if (((i + 1) % batchSize) == 0 || i == (passiveLogList.size() - 1)) {
                        AppUtils.logMessage("BackupWorker:SENDING: i = " + i);
                        if (PassiveWorker.sendLogPm(getApplicationContext(), jsonArray.toString())) {
                            // Deletes only the entries whose JSON was actually placed in the
                            // uploaded array.
                            dao.delete(passiveLogListTmp.toArray(new BackupLogEntry[passiveLogListTmp.size()]));
                            AppUtils.logMessage("BackupWorker:SENT");
                            Bundle data = new Bundle();
                            data.putString("state", "BW_SENT_PM");
                            // Broadcasts the state BW_SENT_PM once for each batch that succeeded.
                            NetworkUtils.sendMessage(getApplicationContext(), data);
                        } else {
                            AppUtils.logMessage("@ BackupWorker: SENDING - FAILED!");
                        }
                        // The accumulators are reset whatever the result. Entries from a failed
                        // batch remain in the table and are retried on a later run.
                        passiveLogListTmp.clear();
                        jsonArray = new JSONArray();
                    }
                }
            }

            DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance(getApplicationContext());
            long currentTimeMillis = System.currentTimeMillis();
            AppUtils.logFormat("PREF:setLatestBackupWorkerTimestamp: %d", new Object[]{currentTimeMillis});
            deviceInfo.putLong("LATEST_BACKUP_WORK_TIMESTAMP", currentTimeMillis);

            AppUtils.logMessage("BackupWorker - FINISHED");

        } catch (Throwable t) {
            AppUtils.logStackTrace(t);
        }
        return Result.success();
    }

    @Override
    public final rb.l_2 getForegroundInfoAsync() {
        // Builds the foreground info with this worker and the id 1. ConfigWorker uses 2 and
        // PassiveWorker uses 3.
        return CdmaSignalChecks.asFuture(new ForegroundInfoFactory(this, 1));
    }
}
