/*
 * Location source whose fused callback and passive LocationManager listener both feed
 * notifySubscriber. notifySubscriber logs each fix, then delivers it only if three things hold: a
 * listener is set, the fix passes LatencyTester.isLocationValid with accuracy and intervalMillis,
 * and at least five seconds have passed since the last delivery. stop() unregisters whichever
 * parts exist and quits the HandlerThread.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.gson.internal.e_2;

import text.StringUtils;

import eventloop.LatencyTester;

import app.dispatch.DispatchRunnable;

import probe.DispatchTask;

import app.util.AppUtils;

public final class PassiveLocationProvider extends tasks.LocationUpdateTask
       implements LocationProvider {
    public FusedLocationCallback fusedCallback;
    public PassiveLocationListener passiveListener;
    public LocationSink listener;
    public Context context;
    public LocationManager locationManager;
    public HandlerThread handlerThread;
    public FusedLocationProviderClient fusedClient;
    public long lastNotifyTime;
    public long intervalMillis;
    public int accuracy;

    @Override
    public final void startUpdates(long intervalMillis, LocationSink listener) {
        // Returns at once; each call runs its work on a new thread.
        new Thread(new DispatchTask(3, intervalMillis, this, listener)).start();
    }

    @Override
    public final void requestOneTimeLocation(LocationSink listener) {
        // The caller's listener goes into the e_2 wrapper with a 1000 ms interval rather than
        // being stored on the provider.
        this.startUpdates(1000L, new e_2(4, this, listener));
    }

    @Override
    public final void stop() {
        AppUtils.logMessage("PassiveLocationHelper:stopLocationUpdates()");
        // Each teardown step is null-guarded, so stop() handles whatever was set up. listener and
        // lastNotifyTime are left unchanged.
        if (this.fusedClient != null) {
            this.fusedClient.removeLocationUpdates(this.fusedCallback);
        }
        if (this.locationManager != null && this.passiveListener != null) {
            this.locationManager.removeUpdates(this.passiveListener);
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
    }

    public static void notifySubscriber(PassiveLocationProvider provider, Location location) {
        AppUtils.logMessage("====================================================");
        StringBuilder message = new StringBuilder("PassiveLocationHelper::notifySubscriber(): ");
        String description;
        // A null fix is logged as the text null, and the validity check below decides whether it
        // goes any further.
        if (location == null) {
            AppUtils.logMessage("LocationUtils::convertLocation2String:: location == null");
            description = null;
        } else {
            description = StringUtils.builderOf("Time: " + location.getTime() + " | Latitude: " + location.getLatitude()
                    + " | Longitude: " + location.getLongitude() + " | Accuracy: " + location.getAccuracy()
                    + " | Provider: " + location.getProvider() + " | Speed: " + location.getSpeed() + " | ",
                    "SpeedAccuracyMetersPerSecond: ").append(location.getSpeedAccuracyMetersPerSecond()).toString();
        }
        AppUtils.logMessage(message.append(description).toString());
        AppUtils.logMessage("====================================================");
        // With no subscriber, nothing is dispatched and the throttle timestamp is left alone.
        if (provider.listener == null) {
            AppUtils.logMessage("@ subscriber == null");
            return;
        }
        if (!LatencyTester.isLocationValid(location, provider.accuracy, provider.intervalMillis)) {
            AppUtils.logMessage("! PassiveLocationHelper::notifySubscriber:: Location is NOT valid");
            return;
        }
        // Both sources share this throttle. With lastNotifyTime at 10000, a fix at 13000 (gap
        // 3000) is dropped and one at 15000 passes. lastNotifyTime starts at 0, so the first valid
        // fix passes.
        if (System.currentTimeMillis() - provider.lastNotifyTime < 5000L) {
            AppUtils.logMessage("! PassiveLocationHelper::notifySubscriber:: PREVENT SPAM LOCATION");
            return;
        }
        // Only delivered fixes update the timestamp, so dropped ones do not extend the wait.
        provider.lastNotifyTime = System.currentTimeMillis();
        // The dispatch thread starts before the listener call and runs alongside it.
        new Thread(new DispatchRunnable(20, provider, location)).start();
        new Location(location);
        provider.listener.onLocation(location);
    }

    @Override
    public final String getName() {
        return "SC_PASSIVE";
    }
}
