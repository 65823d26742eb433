package listeners;

import android.location.Location;

import app.location.FusedLocationProvider;
import app.location.LocationSink;
import app.util.AppUtils;

/**
 * Mode 7: the fused provider's one-time request. The first fix or error goes to the provider's
 * one-time listener, then the provider stops.
 */
public final class ListenerAdapter implements LocationSink {
    private final Object target;
    private final int mode;

    public ListenerAdapter(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onLocation(Location location) {
        AppUtils.logMessage("SCLocationHelper:requestOneTimeLocation():onNewLocation");
        FusedLocationProvider provider = (FusedLocationProvider) target;
        LocationSink listener = provider.oneTimeListener;
        if (listener != null) {
            listener.onLocation(location);
        }
        provider.stop();
    }

    @Override
    public void onError(String error) {
        AppUtils.logMessage("SCLocationHelper:requestOneTimeLocation():onFailed: " + error);
        FusedLocationProvider provider = (FusedLocationProvider) target;
        LocationSink listener = provider.oneTimeListener;
        if (listener != null) {
            listener.onError(error);
        }
        provider.stop();
    }
}
