/*
 * Platform LocationListener for LocationManagerProvider; it checks each fix and passes acceptable
 * ones to notifyLocation.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;

import app.util.AppUtils;

public final class OldLocationManagerListener
       implements LocationListener {
    public final LocationManagerProvider provider;

    public OldLocationManagerListener(LocationManagerProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationManagerProvider provider = this.provider;
        // A fix that arrives after stop() calls stop() again, which removes this listener from the
        // manager.
        if (provider.stopped) {
            AppUtils.logMessage("SCOldLocationManagerHelper::onLocationChanged::onLocationResult(): STOP!");
            provider.stop();
            return;
        }
        // The limits are the provider's accuracy and intervalMillis. Rejected fixes are dropped
        // without logging.
        if (!LocationManagerProvider.isLocationValid(location, provider.accuracy, provider.intervalMillis)) {
            return;
        }
        LocationManagerProvider.notifyLocation(provider, location);
        AppUtils.logFormatted("SCOldLocationManagerHelper::locationCallback::onLocationResult(): %f %f acc = %f", provider.lastLocation.getLatitude(), provider.lastLocation.getLongitude(), provider.lastLocation.getAccuracy());
    }
}
