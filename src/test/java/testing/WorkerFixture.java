package testing;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/** What a test needs to start a worker the way WorkManager does. */
public final class WorkerFixture {
    private WorkerFixture() {
    }

    /** What WorkManager hands a worker it starts: an id and the input data. */
    public static WorkerParameters workerParameters(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                null, null, null, null);
    }

    /** WorkManager that records the work it is given and never starts it, so a test sees what was enqueued. */
    public static void initRecordingWorkManager(Context context) {
        // a new application per test, so a new WorkManager
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(context, new Configuration.Builder()
                .setTaskExecutor(Executors.newSingleThreadExecutor()).setExecutor(command -> { }).build());
        // its database outlives the application: start from no work
        WorkManager workManager = WorkManager.getInstance(context);
        try {
            workManager.cancelAllWork().getResult().get();
            workManager.pruneWork().getResult().get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
