package jobs;

import payloads.JobPayload;

/** Runs the jobs it is given, in order. */
public final class JobRunner {
    public static void process(JobRunner runner, JobPayload payload) {
        if (payload.task != null) {
            payload.task.run();
        }
    }
}
