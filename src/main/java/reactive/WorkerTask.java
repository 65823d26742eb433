/*
 * Runnable wrapper that records the thread running it and disposes its worker once the task ends,
 * even if the task throws, so the worker from scheduleDirectWithUnit serves one task. dispose from
 * that thread on a ThreadWorker flips its disposed flag and shuts the executor down at most once;
 * every other case calls worker.dispose.
 */
package reactive;

import disposables.Disposable;

import schedulers.ThreadWorker;

public final class WorkerTask implements Disposable, Runnable {

    public final Runnable task;
    public final Worker worker;

    /**
     * Non-null only while run is executing.
     */
    public Thread runner;

    public WorkerTask(Runnable runnable, Worker worker) {
        this.task = runnable;
        this.worker = worker;
    }

    // Disposing from the running thread shuts a thread worker down directly.
    @Override
    public final void dispose() {
        if (this.runner != Thread.currentThread() || !(this.worker instanceof ThreadWorker)) {
            this.worker.dispose();
            return;
        }
        ThreadWorker threadWorker = (ThreadWorker) this.worker;
        if (!threadWorker.disposed) {
            threadWorker.disposed = true;
            threadWorker.executor.shutdown();
        }
    }

    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            // dispose runs while runner still holds this thread, so a ThreadWorker takes the
            // direct-shutdown branch; clearing runner first would send it to worker.dispose
            // instead.
            dispose();
            this.runner = null;
        }
    }

}
