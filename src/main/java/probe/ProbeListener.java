/*
 * Callback reporting that a probe finished, with a completion flag.
 */
package probe;

public interface ProbeListener {
    void onFinished(boolean completed);
}
