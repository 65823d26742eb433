package executors;

/** WorkManager's SerialExecutor: runs the next queued task. */
public interface SerialQueue {
    void scheduleNext();
}
