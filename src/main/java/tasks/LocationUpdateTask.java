package tasks;

import app.location.LocationSink;

/** A passive location source: its fixes also go, off the delivery thread, to callback when one is set. */
public abstract class LocationUpdateTask {
    public LocationSink callback;
}
