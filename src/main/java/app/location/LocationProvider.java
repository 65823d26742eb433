/*
 * Common contract: start periodic or one-shot updates, stop, report a name.
 */
package app.location;

public interface LocationProvider {

    void startUpdates(long intervalMillis, LocationSink listener);

    void requestOneTimeLocation(LocationSink listener);

    void stop();

    String getName();
}
