package listeners;

import android.location.Location;

import com.bradania.android.sdk.Services.PassiveMeasurementsService;

import app.location.LocationSink;
import app.util.AppUtils;
import common.DeviceInfoProvider;

/** Mode 0: a fix the passive measurement service asked for; it is stored and given to the session. */
public final class ServiceLocationCallback implements LocationSink {
    private final Object target;
    private final int mode;

    public ServiceLocationCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onLocation(Location location) {
        PassiveMeasurementsService service = (PassiveMeasurementsService) target;
        DeviceInfoProvider.getInstance(service.getApplicationContext()).saveLocation(location);
        if (service.locationListener != null) {
            service.locationListener.updateLocation(location);
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.logMessage("PassiveMeasurementsService::requestLocation: " + error);
    }
}
