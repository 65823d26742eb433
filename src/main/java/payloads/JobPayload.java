package payloads;

/** A job: the work to run. */
public final class JobPayload {
    public Runnable task;
}
