package schedulers;

import disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import reactive.Worker;

/** RxJava's NewThreadWorker: a worker over its own single-thread scheduled executor. */
public class ThreadWorker extends Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ThreadWorker(ThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public Disposable schedule(Runnable runnable, TimeUnit unit) {
        if (disposed) {
            return () -> { };
        }
        Future<?> future = executor.submit(runnable);
        return () -> future.cancel(true);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}
