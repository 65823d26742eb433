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

    /**
     * What WorkManager hands a worker it starts: an id and the input data. WorkManager versions
     * differ in whether the parameters carry a generation after the run attempt.
     */
    public static WorkerParameters workerParameters(Data input) {
        try {
            for (java.lang.reflect.Constructor<?> constructor : WorkerParameters.class.getConstructors()) {
                Object[] args = new Object[constructor.getParameterCount()];
                args[0] = UUID.randomUUID();
                args[1] = input;
                args[2] = Collections.emptyList();
                args[3] = new WorkerParameters.RuntimeExtras();
                args[4] = 0;
                int executor = args.length == 11 ? 6 : 5;
                if (executor == 6) {
                    args[5] = 0;
                }
                args[executor] = Executors.newSingleThreadExecutor();
                return (WorkerParameters) constructor.newInstance(args);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no WorkerParameters constructor");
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
