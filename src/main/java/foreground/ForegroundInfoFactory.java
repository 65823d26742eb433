package foreground;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;

import com.google.gson.internal.d_2;

import java.util.concurrent.Callable;

/**
 * The notification a measurement worker shows while WorkManager runs it in the foreground (the SDK's "data sync"
 * notification, d_2.d): kind 1 backup, 2 config, 3 passive measurement.
 */
public final class ForegroundInfoFactory implements Callable<ForegroundInfo> {
    private final ListenableWorker worker;
    private final int kind;

    public ForegroundInfoFactory(ListenableWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public ForegroundInfo call() {
        Notification notification = d_2.d(worker.getApplicationContext());
        int type = kind == 3 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION : ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC;
        return new ForegroundInfo(1000 + kind, notification, type);
    }
}
