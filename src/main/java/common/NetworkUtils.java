package common;

/**
 * The measurement SDK's network helpers.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Sleeps for ms milliseconds; an interrupt ends the sleep early and keeps the thread's flag. */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
