/*
 * Disposable executor of Runnables; scheduleNow schedules with TimeUnit.NANOSECONDS and drops the
 * returned Disposable.
 */
package reactive;

import disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Worker implements Disposable {
    public abstract Disposable schedule(Runnable runnable, TimeUnit unit);

    public void scheduleNow(Runnable runnable) {
        schedule(runnable, TimeUnit.NANOSECONDS);
    }
}
