/*
 * Base for an event loop that counts permits in one long and keeps a lazily created queue of tasks
 * run one at a time by processNextTask. Unconfined permits count 2^32 each and confined ones count
 * 1, so both kinds share the field. A confined acquire sets shutdownRequested, and release then
 * calls shutdown once permits reach zero or below. Delayed tasks go to GlobalLoop unless a
 * subclass overrides scheduleDelayed.
 */
package eventloop;

import queues.TaskQueue;

public abstract class ThreadedEventLoop extends Request {
    public static final int NONE;
    public long permits;
    public boolean shutdownRequested;
    public TaskQueue delayedQueue;

    static {
        NONE = 0;
    }

    public final void release(boolean unconfined) {
        // Example: two confined acquires and one unconfined acquire give 4294967298; releasing all
        // three brings it back to 0.
        this.permits -= unconfined ? 4294967296L : 1L;
        if (this.permits <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(Task block) {
        TaskQueue taskQueue = this.delayedQueue;
        // The queue is created on the first enqueue, so processNextTask returns false until then.
        if (taskQueue == null) {
            taskQueue = new TaskQueue();
            this.delayedQueue = taskQueue;
        }
        taskQueue.addLast(block);
    }

    public abstract Thread getThread();

    public final void acquire(boolean unconfined) {
        this.permits += unconfined ? 4294967296L : 1L;
        if (!unconfined) {
            // Only a confined acquire sets the flag that lets release call shutdown.
            this.shutdownRequested = true;
        }
    }

    public final boolean hasHeldPermit() {
        // True while at least 2^32 is counted, which one unconfined permit alone reaches; confined
        // permits alone stay below it unless there are 2^32 of them.
        return this.permits >= 4294967296L;
    }

    public abstract long getNextTime();

    public final boolean processNextTask() {
        Task task;
        TaskQueue taskQueue = this.delayedQueue;
        if (taskQueue == null) {
            return false;
        }
        if (!taskQueue.isEmpty()) {
            task = (Task) taskQueue.removeFirst();
        } else {
            task = null;
        }
        if (task != null) {
            // Runs one task on the calling thread and returns true; false means the queue was
            // missing or empty.
            task.run();
            return true;
        }
        return false;
    }

    public void scheduleDelayed(long delay, DelayedTask task) {
        GlobalLoop.INSTANCE.enqueueDelayed(delay, task);
    }

    public abstract void shutdown();
}
