package foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;

import java.util.concurrent.Callable;

/**
 * The notification a measurement worker shows while WorkManager runs it in the foreground: kind 1
 * backup, 2 config, 3 passive measurement.
 */
public final class ForegroundInfoFactory implements Callable<ForegroundInfo> {
    private static final String CHANNEL_ID = "sdk_measurements";

    private final ListenableWorker worker;
    private final int kind;

    public ForegroundInfoFactory(ListenableWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public ForegroundInfo call() {
        Context context = worker.getApplicationContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Network measurements",
                NotificationManager.IMPORTANCE_MIN));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle("Network measurements")
                .setOngoing(true)
                .build();
        int type = kind == 3 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION : ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC;
        return new ForegroundInfo(1000 + kind, notification, type);
    }
}
