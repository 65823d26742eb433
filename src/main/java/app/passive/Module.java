package app.passive;

import org.json.JSONObject;

/** One measurement of the passive session: it runs on the worker thread's ticks until stopped. */
public interface Module {
    String getName();

    void tick();

    void stop();

    /** What the module gathered, for the session's log. */
    JSONObject toJson() throws Exception;
}
