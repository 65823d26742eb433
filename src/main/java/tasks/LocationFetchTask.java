package tasks;

import app.location.LocationSink;

/** A fused location source: its fixes also go, off the delivery thread, to callback when one is set. */
public abstract class LocationFetchTask {
    public LocationSink callback;
}
