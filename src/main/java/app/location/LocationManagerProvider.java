/*
 * Gets location updates from the platform LocationManager, registering the GPS and network sources
 * together. requestFromLocationManager registers locationListener, an OldLocationManagerListener,
 * which checks each fix with isLocationValid and passes it to notifyLocation. notifyLocation
 * records lastLocation and forwards the fix to listener. Registration failures go to both
 * listeners and end in stop(), which clears them, sets stopped and unregisters.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import app.window.Ref;

import speedtest.callbacks.CallbackAdapter;

import probe.DispatchTask;

import app.util.AppUtils;

public final class LocationManagerProvider
       implements LocationProvider {
    public OldLocationManagerListener locationListener;
    public boolean stopped;
    public LocationSink listener;
    public Context context;
    public Location lastLocation;
    public LocationManager locationManager;
    public LocationSink oneTimeListener;
    public long intervalMillis;
    public int accuracy;

    public static void requestFromLocationManager(LocationManagerProvider provider, Context context, long interval) {
        AppUtils.logMessage("SCOldLocationManagerHelper::requestLocationManagerLocation()");
        // locationManager is assigned only here, so stop() unregisters nothing until this has run.
        provider.locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = provider.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = provider.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        AppUtils.logMessage("SCOldLocationManagerHelper:: isGPSEnabled -> " + isGPSEnabled + " | isNetworkEnabled -> " + isNetworkEnabled);
        try {
            // One enabled source is enough. When both are disabled, the thrown exception goes to
            // the catch below.
            if (!isGPSEnabled && !isNetworkEnabled) {
                throw new Exception("Disabled GPS and/or Network provides");
            }
            boolean isAtLeastR = Build.VERSION.SDK_INT >= 30;
            OldLocationManagerListener listener = provider.locationListener;
            // On API 30 and later, registration goes through Ref with the main executor; earlier
            // versions use the Looper overload.
            if (isAtLeastR) {
                Ref.requestGpsUpdates(provider.locationManager, interval, context.getMainExecutor(), listener);
                Ref.requestNetworkUpdates(provider.locationManager, interval, context.getMainExecutor(), listener);
                return;
            }
            // Both sources are registered whichever one is enabled. Minimum distance 0 means only
            // the interval limits updates, not movement.
            provider.locationManager.requestLocationUpdates("gps", interval, 0.0f, listener, Looper.getMainLooper());
            provider.locationManager.requestLocationUpdates("network", interval, 0.0f, listener, Looper.getMainLooper());
            return;
        }
        catch (Exception exception) {
            // The same message goes to listener and oneTimeListener, and then stop() clears both.
            AppUtils.logStackTrace(exception);
            if (provider.listener != null) {
                provider.listener.onError("FATAL ERROR: " + exception.getMessage());
            }
            if (provider.oneTimeListener != null) {
                provider.oneTimeListener.onError("FATAL ERROR: " + exception.getMessage());
            }
            provider.stop();
        }
    }

    @Override
    public final void startUpdates(long intervalMillis, LocationSink listener) {
        new Thread(new DispatchTask(2, intervalMillis, this, listener)).start();
    }

    @Override
    public final void requestOneTimeLocation(LocationSink listener) {
        AppUtils.logMessage("SCOldLocationManagerHelper:requestOneTimeLocation()");
        this.oneTimeListener = listener;
        // A one-time request reuses periodic updates at 2000 ms, with a CallbackAdapter around
        // this provider as the periodic listener.
        this.startUpdates(2000L, new CallbackAdapter(this, 2));
    }

    @Override
    public final void stop() {
        AppUtils.logMessage("SCOldLocationManagerHelper:stopLocationUpdates()");
        this.oneTimeListener = null;
        this.listener = null;
        // stopped makes OldLocationManagerListener call stop() again if another fix still arrives.
        this.stopped = true;
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
    }

    public static void notifyLocation(LocationManagerProvider provider, Location location) {
        // Nothing is saved here, unlike the fused provider: under the provider's lock, the fix
        // only becomes lastLocation and goes to listener.
        synchronized (provider) {
            AppUtils.logMessage("==== NEW LOCATION! ====");
            AppUtils.logMessage("Location -> " + location);
            provider.lastLocation = location;
            if (provider.listener != null) {
                provider.listener.onLocation(location);
            }
            return;
        }
    }

    /**
     * A fix is accepted only if its accuracy radius is strictly below maxAccuracyMeters and its
     * age is strictly below maxAgeMillis. Null is rejected.
     */
    public static boolean isLocationValid(Location location, int maxAccuracyMeters, long maxAgeMillis) {
        if (location == null) {
            return false;
        }
        // Age uses the elapsed-realtime clock when the fix carries a nonzero value, which a
        // wall-clock change cannot shift. Otherwise it falls back to the current time minus
        // getTime().
        long locationAgeInMillis = location.getElapsedRealtimeNanos() != 0L ? TimeUnit.MILLISECONDS.convert(SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos(), TimeUnit.NANOSECONDS) : System.currentTimeMillis() - location.getTime();
        // Example with limits 100 and 2000: 30 m aged 1500 ms passes, while 30 m aged 2500 ms or
        // 120 m aged 500 ms fails. The update interval thus doubles as the freshness limit.
        return location.getAccuracy() < (float)maxAccuracyMeters && locationAgeInMillis < maxAgeMillis;
    }

    @Override
    public final String getName() {
        return "SC_OLD_LOCATION_MANAGER";
    }
}
