/*
 * Receives batches of fused location results and hands each acceptable location to the owning
 * provider. The mode given at construction decides how provider is cast. Mode 0 expects a
 * FusedLocationProvider, and any other value expects a PassiveLocationProvider; a mismatch fails
 * with a ClassCastException. Each location is filtered through LatencyTester.isLocationValid using
 * that provider's own thresholds before it is passed on.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import eventloop.LatencyTester;

import java.util.List;

import app.util.AppUtils;

public final class FusedLocationCallback
       extends LocationCallback {
    public final LocationProvider provider;
    public final int mode;

    public FusedLocationCallback(LocationProvider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        switch (this.mode) {
            case 0: {
                FusedLocationProvider provider = (FusedLocationProvider)this.provider;
                // After stop() has set stopped, the next batch calls stop() again, which removes
                // this callback from the client, and the batch is dropped.
                if (provider.stopped) {
                    AppUtils.logMessage("SCLocationHelper::locationCallback::onLocationResult(): STOP!");
                    provider.stop();
                    return;
                }
                List<Location> locations = locationResult.getLocations();
                if (locations.isEmpty()) return;
                // Locations in one batch are delivered one by one in list order, so a single batch
                // can notify several times.
                for (Location loc : locations) {
                    if (!LatencyTester.isLocationValid(loc, provider.priority, provider.intervalMillis)) continue;
                    FusedLocationProvider.notifyLocation(provider, loc);
                    // notifyLocation has just set lastLocation, so this logs the location that
                    // passed the check.
                    AppUtils.logFormatted("SCLocationHelper::locationCallback::onLocationResult(): %f %f acc = %f", provider.lastLocation.getLatitude(), provider.lastLocation.getLongitude(), provider.lastLocation.getAccuracy());
                }
                return;
            }
            default: break;
        }
        // This path checks no stopped flag, so results are handled until
        // PassiveLocationProvider.stop() removes the callback.
        AppUtils.logMessage("PassiveLocationHelper::fusedLocationCallback::onLocationResult()");
        List<Location> locations = locationResult.getLocations();
        if (locations.isEmpty()) return;
        for (Location loc : locations) {
            PassiveLocationProvider provider = (PassiveLocationProvider)this.provider;
            if (!LatencyTester.isLocationValid(loc, provider.accuracy, provider.intervalMillis)) continue;
            PassiveLocationProvider.notifySubscriber(provider, loc);
        }
    }
}
