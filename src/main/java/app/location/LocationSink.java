/*
 * Callback receiving each delivered location, or an error message string.
 */
package app.location;

import android.location.Location;

public interface LocationSink {
    void onLocation(Location location);
    void onError(String error);
}
