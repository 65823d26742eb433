/*
 * Delivers fused location updates after a location settings check. startFusedLocation takes the
 * provider explicitly and chooses a priority from power-save mode. It waits briefly for the
 * settings check, then registers locationCallback on a dedicated HandlerThread looper. Valid
 * results come back through FusedLocationCallback to notifyLocation, which hands them to
 * DeviceInfoProvider, records lastLocation and forwards them to listener. Every failure path
 * during startup ends in stop(), which clears both listeners, sets stopped and tears down the
 * thread and the registration. getCachedLocation rebuilds a location from strings kept in
 * DeviceInfoProvider.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.os.HandlerThread;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import eventloop.LatencyTester;

import app.dispatch.DispatchRunnable;

import probe.DispatchTask;

import app.util.AppUtils;

import common.DeviceInfoProvider;
import common.NetworkUtils;

import listeners.ListenerAdapter;

public final class FusedLocationProvider extends tasks.LocationFetchTask
       implements LocationProvider {
    public FusedLocationCallback locationCallback;
    public boolean stopped;
    public LocationSink listener;
    public Context context;
    public Location lastLocation;
    public LocationSink oneTimeListener;
    public HandlerThread handlerThread;
    public FusedLocationProviderClient fusedClient;
    public long intervalMillis;
    public int priority;

    /**
     * Blocks the calling thread while it polls the settings task with NetworkUtils.sleep(1000L)
     * between checks.
     */
    public static void startFusedLocation(FusedLocationProvider provider, Context context, long interval) {
        // Power-save mode lowers the priority from 100 (high accuracy) to 102 (balanced power), as
        // the log line shows. Only the update request uses this priority, not the settings check.
        int priority = !NetworkUtils.isPowerSaveMode(context) ? 100 : 102;
        AppUtils.logMessage("SCLocationHelper::startWithFusedLocationMethod: priority -> " + (priority == 100 ? "PRIORITY_HIGH_ACCURACY" : "PRIORITY_BALANCED_POWER_ACCURACY"));
        LocationRequest request = new LocationRequest();
        // The fastest interval equals the interval, so the client is asked for no faster rate than
        // requested. For example, 2000 gives roughly one batch every two seconds.
        request.setInterval(interval).setFastestInterval(interval).setPriority(priority);
        LocationRequest request2 = new LocationRequest();
        // The settings check has its own balanced-priority request, separate from the priority
        // chosen above, so it is the same in both power modes.
        request2.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request2).build();
        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(locationSettingsRequest);
        // Give the settings check a few seconds before going on without it
        int cnt = 0;
        while (!task.isComplete()) {
            AppUtils.logMessage("SCLocationHelper::startWithFusedLocationMethod(): LocationSettings task is working...");
            NetworkUtils.sleep(1000L);
            // cnt reaches 6 on the sixth pass, so the wait is at most six sleeps before going on.
            if (++cnt > 5) break;
        }
        try {
            // An unfinished task is not treated as an error; updates are still requested in the
            // else path below.
            if (task.isComplete()) {
                // If the check failed with an ApiException, getResult rethrows it. That skips the
                // update request and goes to the catch below, while other failures reach the
                // generic Exception catch.
                LocationSettingsResponse locationSettingsResponse = task.getResult(ApiException.class);
                AppUtils.logMessage("SCLocationHelper::startWithFusedLocationMethod(): All location settings are satisfied.");
            } else {
                AppUtils.logMessage("@ SCLocationHelper::startWithFusedLocationMethod(): Task not complete. Can't get device settings but let's try to get location...");
            }
            // Failures while starting updates are logged, reported to the listener and stop the
            // provider.
            try {
                // A new HandlerThread is made on each start. Its looper delivers locationCallback,
                // and stop() quits it.
                provider.handlerThread = new HandlerThread("SDK_location_helper_request_thread");
                provider.handlerThread.start();
                provider.fusedClient = LocationServices.getFusedLocationProviderClient(context);
                // The same locationCallback instance is removed in stop(), so it must not be
                // swapped between this registration and stop().
                provider.fusedClient.requestLocationUpdates(request, provider.locationCallback, provider.handlerThread.getLooper());
            }
            catch (Throwable th) {
                AppUtils.logStackTrace(new Exception(th));
                if (provider.listener != null) {
                    provider.listener.onError("FATAL ERROR: " + th.getMessage());
                }
                provider.stop();
            }
        }
        catch (ApiException exception) {
            // The two handled codes are told apart only by their log messages. Any other code
            // reports nothing to the listener but still stops the provider.
            switch (exception.getStatusCode()) {
                case 6: {
                    AppUtils.logMessage("@ SCLocationHelper::startWithFusedLocationMethod(): Location settings are not satisfied. But could be fixed");
                    if (provider.listener == null) break;
                    provider.listener.onError("Location settings are not satisfied. But could be fixed");
                    break;
                }
                case 8502: {
                    AppUtils.logMessage("@ SCLocationHelper::startWithFusedLocationMethod(): Location settings are not satisfied. We have no way to fix this");
                    if (provider.listener == null) break;
                    provider.listener.onError("Location settings are not satisfied. We have no way to fix this");
                    break;
                }
            }
            provider.stop();
        }
        catch (Exception ex) {
            AppUtils.logStackTrace(ex);
            if (provider.listener != null) {
                provider.listener.onError("FATAL ERROR: " + ex.getMessage());
            }
            provider.stop();
        }
    }

    @Override
    public final void startUpdates(long intervalMillis, LocationSink listener) {
        // Returns at once; each call starts its own new thread, so repeated calls run
        // independently.
        new Thread(new DispatchTask(1, intervalMillis, this, listener)).start();
    }

    @Override
    public final void requestOneTimeLocation(LocationSink listener) {
        AppUtils.logMessage("SCLocationHelper:requestOneTimeLocation()");
        // The caller's listener is kept in oneTimeListener, while the periodic updates go to a
        // ListenerAdapter around this provider at a fixed 2000 ms interval.
        this.oneTimeListener = listener;
        this.startUpdates(2000L, new ListenerAdapter(this, 7));
    }

    @Override
    public final void stop() {
        AppUtils.logMessage("SCLocationHelper:stopLocationUpdates()");
        // Listeners are cleared first, so a result already in flight finds no listener in
        // notifyLocation. The null checks below let stop() run before startFusedLocation has set
        // anything up.
        this.oneTimeListener = null;
        this.listener = null;
        this.stopped = true;
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
        if (this.fusedClient != null) {
            this.fusedClient.removeLocationUpdates(this.locationCallback);
        }
    }

    public static void notifyLocation(FusedLocationProvider provider, Location location) {
        // Locking on the provider makes concurrent deliveries save, record and forward one at a
        // time.
        synchronized (provider) {
            DeviceInfoProvider.getInstance(provider.context).saveLocation(location);
            AppUtils.logMessage("==== NEW LOCATION! ====");
            AppUtils.logMessage("Location -> " + location);
            // DispatchRunnable runs on its own new thread, so this method does not wait for it.
            new Thread(new DispatchRunnable(19, provider, location)).start();
            // lastLocation is set before the listener call, and FusedLocationCallback reads it
            // right after this returns for its log line.
            provider.lastLocation = location;
            if (provider.listener != null) {
                provider.listener.onLocation(location);
            }
            return;
        }
    }

    public final Location getCachedLocation(Context context) {
        Location location;
        DeviceInfoProvider storage = DeviceInfoProvider.getInstance(context);
        try {
            String lat = storage.getString("SPROBE_LOCATION_LAT_KEY", (String)null);
            String lon = storage.getString("SPROBE_LOCATION_LON_KEY", (String)null);
            String acc = storage.getString("SPROBE_LOCATION_ACC_KEY", (String)null);
            String provider = storage.getString("SPROBE_LOCATION_PROVIDER_KEY", (String)null);
            String time = storage.getString("SPROBE_LOCATION_TIME_KEY", (String)null);
            // All five keys must be present, or the result is null. A malformed number throws
            // during parsing and is caught below, which also gives null.
            if (lat != null && lon != null && acc != null && provider != null && time != null) {
                Location location2 = new Location(provider);
                location2.setLatitude(Double.parseDouble(lat));
                location2.setLongitude(Double.parseDouble(lon));
                location2.setAccuracy(Float.parseFloat(acc));
                location2.setTime(Long.parseLong(time));
                location = location2;
            } else {
                location = null;
            }
        }
        catch (Throwable th) {
            DeviceInfoProvider.logError(th);
            location = null;
        }
        // Even a rebuilt location must pass LatencyTester.isLocationValid with this provider's
        // priority and intervalMillis; otherwise null is returned.
        return LatencyTester.isLocationValid(location, this.priority, this.intervalMillis) ? location : null;
    }

    @Override
    public final String getName() {
        return "SC_MAIN";
    }
}
