package eventloop;

import android.content.Context;
import android.location.Location;

import app.location.LocationSink;
import app.util.PingResult;

/** The speed test's device helpers: ping, last location and place names. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static PingResult ping(String host, int count, int timeoutSeconds) {
        return PingResult.measure(host, count, timeoutSeconds);
    }

    /** The last fix not older than maxAgeMillis, or null. */
    public static Location getLastLocation(Context context, long maxAgeMillis) {
        Location location = LatencyTester.getLastLocation(context);
        if (location == null || System.currentTimeMillis() - location.getTime() > maxAgeMillis) {
            return null;
        }
        return location;
    }

    public static void requestLocation(Context context, LocationSink sink) {
        LatencyTester.requestLocation(context, sink);
    }

    public static String getCityName(Context context, Location location) {
        return LatencyTester.getCityName(context, location);
    }

    public static String getCountryCode(Context context, Location location) {
        return LatencyTester.getCountryCode(context, location);
    }
}
