package trackers;

/** WorkManager's ConstraintTracker: the state it last read. */
public final class StateTracker {
    public Object currentState;
}
