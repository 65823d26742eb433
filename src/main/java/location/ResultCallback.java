package location;

import probe.ProbeListener;

/** Where a config task reports its end: listener hears whether it failed. */
public final class ResultCallback {
    public ProbeListener listener;

    public void onResult(boolean success) {
        if (listener != null) {
            listener.onFinished(!success);
        }
    }
}
