package workmodel;

/** WorkManager's WorkSpec: the work's id. */
public final class WorkItem {
    public String id;
}
