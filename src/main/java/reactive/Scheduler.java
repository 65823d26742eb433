/*
 * Runs tasks on workers it creates. Each scheduleDirect call makes a fresh Worker, wraps the
 * Runnable in a WorkerTask bound to that worker, and schedules it.
 */
package reactive;

import disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public abstract Worker createWorker();

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirectWithUnit(run, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirectWithUnit(Runnable run, TimeUnit unit) {
        Worker w = createWorker();
        if (run == null) throw new NullPointerException("run is null");

        WorkerTask task = new WorkerTask(run, w);

        w.schedule(task, unit);

        // The caller can dispose the worker through the returned task.
        return task;
    }
}
