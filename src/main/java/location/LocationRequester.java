package location;

import android.content.Context;
import android.location.Location;

import app.location.LocationSink;
import app.util.AppUtils;
import common.DeviceInfoProvider;
import eventloop.LatencyTester;

/** Keeps the SDK's stored fix fresh: stores a given fix, or asks for one when none is given. */
public final class LocationRequester {
    private final Context context;

    public LocationRequester(Context context) {
        this.context = context.getApplicationContext();
    }

    public void requestUpdate(Location location) {
        if (location != null) {
            DeviceInfoProvider.getInstance(context).saveLocation(location);
            return;
        }
        if (!LatencyTester.hasLocationPermission(context)) {
            return;
        }
        LatencyTester.requestLocation(context, new LocationSink() {
            @Override
            public void onLocation(Location fix) {
                DeviceInfoProvider.getInstance(context).saveLocation(fix);
            }

            @Override
            public void onError(String error) {
                AppUtils.logMessage("LocationRequester: " + error);
            }
        });
    }
}
