package app.schema;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.r_2;

import com.bradania.android.sdk.Workers.BackupWorker;
import com.bradania.android.sdk.Workers.ConfigWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the measurement SDK's work: ConfigWorker and BackupWorker periodically, and the
 * one-time work the config worker asks for.
 */
public final class WorkSchedulerHelper {
    public static final String CONFIG_WORKER = "CONFIG_WORKER";
    public static final String BACKUP_WORKER = "BACKUP_WORKER";

    private final WorkManager workManager;

    private WorkSchedulerHelper(Context context) {
        workManager = WorkManager.getInstance(context.getApplicationContext());
    }

    public static WorkSchedulerHelper from(Context context) {
        return new WorkSchedulerHelper(context);
    }

    public void cancelUniqueWork(String name) {
        workManager.cancelUniqueWork(name);
    }

    public void enqueueUnique(String name, r_2 request) {
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request.request);
    }

    /** ConfigWorker every 15 minutes and BackupWorker every 6 hours once connected, kept if already scheduled. */
    public void schedulePeriodicWork() {
        Constraints connected = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        workManager.enqueueUniquePeriodicWork(CONFIG_WORKER, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ConfigWorker.class, 15, TimeUnit.MINUTES)
                        .setConstraints(connected).addTag(CONFIG_WORKER).build());
        workManager.enqueueUniquePeriodicWork(BACKUP_WORKER, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(BackupWorker.class, 6, TimeUnit.HOURS)
                        .setConstraints(connected).addTag(BACKUP_WORKER).build());
    }
}
