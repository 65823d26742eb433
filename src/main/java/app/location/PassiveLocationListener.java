/*
 * LocationManager listener for PassiveLocationProvider. When kind is 0, owner is cast to that
 * provider and valid fixes go to notifySubscriber.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import eventloop.LatencyTester;

import app.util.AppUtils;

public final class PassiveLocationListener
       implements LocationListener {
    public final Object owner;
    public final int kind;

    public PassiveLocationListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Any kind other than 0 ignores every fix.
        if (this.kind != 0) return;
        // A null fix is logged and dropped before the cast, so no validity check runs on it.
        if (location == null) {
            AppUtils.logMessage("! PassiveLocationHelper::useLocationManager: Location == NULL");
            return;
        }
        PassiveLocationProvider provider = (PassiveLocationProvider)this.owner;
        if (!LatencyTester.isLocationValid(location, provider.accuracy, provider.intervalMillis)) return;
        PassiveLocationProvider.notifySubscriber(provider, location);
    }

    /**
     * Status changes and enable or disable events are ignored; only location changes are handled.
     */
    @Override
    public final void onStatusChanged(String provider, int i, Bundle bundle) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }
}
