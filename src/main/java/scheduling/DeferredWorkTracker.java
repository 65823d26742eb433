package scheduling;

import workmodel.WorkItem;

/** WorkManager's DelayedWorkTracker: the scheduler it hands delayed work to. */
public final class DeferredWorkTracker {
    public static final String TAG = "DelayedWorkTracker";

    /** A WorkManager scheduler. */
    public interface Scheduler {
        void schedule(WorkItem[] work);
    }

    public Scheduler scheduler;
}
