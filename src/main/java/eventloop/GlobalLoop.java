package eventloop;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The shared loop that an event loop hands its delayed tasks to (ThreadedEventLoop.scheduleDelayed):
 * one daemon thread runs each task once its delay, in nanoseconds, has passed.
 */
public final class GlobalLoop {
    public static final GlobalLoop INSTANCE = new GlobalLoop();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GlobalLoop");
        thread.setDaemon(true);
        return thread;
    });

    private GlobalLoop() {
    }

    public void enqueueDelayed(long delay, DelayedTask task) {
        executor.schedule(task, delay, TimeUnit.NANOSECONDS);
    }
}
