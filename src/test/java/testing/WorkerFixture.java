package testing;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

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
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                null, null, null, null);
    }

    /**
     * A new WorkManager with this configuration for the test: WorkManager keeps its instance in a static field, which
     * outlives the test's application, so initialize() would hand back an earlier test's one.
     */
    public static void initWorkManager(Context context, Configuration configuration) {
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    /** WorkManager that records the work it is given and never starts it, so a test sees what was enqueued. */
    public static void initRecordingWorkManager(Context context) {
        initWorkManager(context, new Configuration.Builder()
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
