/*
 * Runs one deferred job chosen by kind, casting owner and target to the types that job expects.
 * Kind 0 drains a ping process's error stream into the owning PingThread's numbered results. Kinds
 * 1, 2 and 3 install a LocationSink on a fused, LocationManager or passive provider and start its
 * updates. Any other kind sleeps until a wall-clock time and then runs target as a Runnable.
 * timeoutMillis means an absolute deadline for kind 0, a value passed to the provider's start
 * method for 1 and 2, the update interval for 3, and the start time otherwise.
 */
package probe;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import app.location.FusedLocationProvider;
import app.location.LocationManagerProvider;
import app.location.LocationSink;
import app.location.PassiveLocationProvider;

import scheduling.Response;

import common.DeviceInfoProvider;
import common.NetworkUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import eventloop.LatencyTester;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import prefs.AppPreferences;

import static app.util.AppUtils.logFormatted;
import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run and so the classes that owner and target must have; a mismatch
     * fails the cast with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final long timeoutMillis;

    public DispatchTask(int kind, long timeoutMillis, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PingThread owner = (PingThread) this.owner;
                try {
                    BufferedReader error = new BufferedReader(
                            new InputStreamReader(((Process) target).getErrorStream())
                    );
                    String line;
                    // The deadline and the owner's running flag are checked only after readLine
                    // returns, so neither cuts a blocked read short; end of stream also ends the
                    // loop.
                    while ((line = error.readLine()) != null
                            && System.currentTimeMillis() < timeoutMillis
                            && owner.running) {
                        // Takes its key from the counter the stdout reader in PingThread also
                        // uses, so error lines interleave with normal output in one ascending
                        // sequence; each value is the arrival time in milliseconds, a pipe, then
                        // the line.
                        owner.results.put(owner.idCounter.incrementAndGet(), System.currentTimeMillis() + "|" + line);

                        logMessage("ERROR -> ID: " + owner.idCounter.get() + " | " + line);
                        logMessage("---------------");
                    }
                } catch (Exception e) {
                    logStackTrace(e);
                }
                break;
            }
            case 1: {
                FusedLocationProvider owner = (FusedLocationProvider) this.owner;
                try {
                    logMessage("SCLocationHelper::requestPeriodicLocation()");
                    // The sink is stored before any check so that the error paths below can report
                    // through it.
                    owner.listener = (LocationSink) target;
                    if (!LatencyTester.hasLocationPermission(owner.context)) {
                        logMessage("SCLocationHelper::requestPeriodicLocation: Permission not granted!");
                        if (owner.listener != null) {
                            owner.listener.onError("Permission not granted!");
                        }
                    } else {
                        Object[] args = new Object[1];
                        // The sharing preference counts as true when it was never stored.
                        boolean isSettingsUseLocation = PreferenceManager
                                .getDefaultSharedPreferences(DeviceInfoProvider.getInstance(owner.context).context)
                                .getBoolean("SPROBE_SETTINGS_SHARE_LOCATION_KEY", true);
                        args[0] = isSettingsUseLocation;
                        logFormatted("PREF:getSettingsUseLocation: %b", args);
                        if (!isSettingsUseLocation) {
                            logMessage("SCSCLocationHelper::requestPeriodicLocation: SettingsUseLocation == false!");
                            if (owner.listener != null) {
                                owner.listener.onError("SettingsUseLocation == false");
                            }
                        } else {
                            // Marks the provider as started before the first location is
                            // delivered.
                            owner.stopped = false;
                            // Prefers the location already held in memory and falls back to the
                            // cached copy; either is dropped on the next step when isValidLocation
                            // rejects it for this priority and interval.
                            if (owner.lastLocation == null) {
                                owner.lastLocation = owner.getCachedLocation(owner.context);
                            }
                            if (!LatencyTester.isValidLocation(owner.lastLocation, owner.priority, owner.intervalMillis)) {
                                owner.lastLocation = null;
                            }
                            if (owner.lastLocation == null) {
                                Task<Location> lastLocationTask = LocationServices.getFusedLocationProviderClient(owner.context).getLastLocation();
                                // Polls the fused client's last-location task once a second;
                                // attempt reaches 4 after the fourth sleep and breaks, so the wait
                                // is capped at about four seconds, and a task still unfinished
                                // then reports isSuccessful false.
                                int attempt = 0;
                                while (!lastLocationTask.isComplete()) {
                                    logMessage("SCLocationHelper::requestPeriodicLocation(): task is working...");
                                    NetworkUtils.sleep(1000L);
                                    attempt++;
                                    if (attempt > 3) {
                                        break;
                                    }
                                }
                                logMessage("SCLocationHelper::requestPeriodicLocation():getLastLocation()");
                                if (lastLocationTask.isSuccessful()) {
                                    Location fusedLastLocation = lastLocationTask.getResult();
                                    if (LatencyTester.isValidLocation(fusedLastLocation, owner.priority, owner.intervalMillis)) {
                                        logMessage("SCLocationHelper::requestPeriodicLocation():getLastLocation(): valid fusedLastLocation");
                                        owner.lastLocation = fusedLastLocation;
                                    }
                                }
                            }
                            // A location found either way is delivered at once, and updates start
                            // on the next line whether or not one was found.
                            if (LatencyTester.isValidLocation(owner.lastLocation, owner.priority, owner.intervalMillis)) {
                                FusedLocationProvider.notifyLocation(owner, owner.lastLocation);
                            }
                            FusedLocationProvider.startFusedLocation(owner, owner.context, timeoutMillis);
                        }
                    }
                } catch (Throwable th) {
                    logStackTrace(th);
                }
                break;
            }
            case 2: {
                LocationManagerProvider owner = (LocationManagerProvider) this.owner;
                try {
                    logMessage("SCOldLocationManagerHelper::requestPeriodicLocation()");
                    owner.listener = (LocationSink) target;
                    owner.stopped = false;
                    // Unlike the fused branch, this one checks neither permission nor the sharing
                    // preference; a held location that passes validation is delivered before
                    // updates are requested, otherwise it is cleared.
                    if (!LocationManagerProvider.isLocationValid(owner.lastLocation, owner.accuracy, owner.intervalMillis)) {
                        owner.lastLocation = null;
                    } else {
                        LocationManagerProvider.notifyLocation(owner, owner.lastLocation);
                    }
                    LocationManagerProvider.requestFromLocationManager(owner, owner.context, timeoutMillis);
                } catch (Throwable th) {
                    logStackTrace(th);
                }
                break;
            }
            case 3: {
                PassiveLocationProvider owner = (PassiveLocationProvider) this.owner;
                logMessage("PassiveLocationHelper::startLocationUpdates()");
                owner.listener = (LocationSink) target;
                // When updates cannot be requested, the platform's last known fix still serves if
                // it is valid; otherwise the sink receives an error.
                if (!LatencyTester.hasLocationPermission(owner.context)
                        || !LatencyTester.isLocationServiceEnabled(owner.context)) {
                    logMessage("PassiveLocationHelper::startLocationUpdates: Permission not granted or disabled location service!");
                    Location lastKnownLocation = LatencyTester.getLastKnownLocation(owner.context);
                    if (LatencyTester.isValidLocation(lastKnownLocation, owner.accuracy, owner.intervalMillis)) {
                        PassiveLocationProvider.notifySubscriber(owner, lastKnownLocation);
                    } else {
                        owner.listener.onError("Permission not granted or disabled location service");
                    }
                } else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(owner.context) == 0) {
                    // A result of 0, ConnectionResult.SUCCESS, selects the fused client; its
                    // updates arrive on this dedicated thread's looper instead of the main thread.
                    owner.handlerThread = new HandlerThread("SDK_passive_location_helper_request");
                    owner.handlerThread.start();
                    owner.fusedClient = LocationServices.getFusedLocationProviderClient(owner.context);
                    LocationRequest request = new LocationRequest();
                    // timeoutMillis serves as both the normal and the fastest interval;
                    // PRIORITY_NO_POWER only returns locations that other clients' requests
                    // produce.
                    request.setInterval(timeoutMillis)
                            .setFastestInterval(timeoutMillis)
                            .setPriority(LocationRequest.PRIORITY_NO_POWER);
                    // Spins until the thread reports alive before its looper is handed to the
                    // client.
                    while (!owner.handlerThread.isAlive()) {
                    }
                    owner.fusedClient.requestLocationUpdates(request, owner.fusedCallback, owner.handlerThread.getLooper());
                } else {
                    // Without Play services, fall back to the platform passive provider
                    owner.locationManager = (LocationManager) owner.context.getSystemService(Context.LOCATION_SERVICE);
                    // Updates need at least 5 metres of movement, and callbacks run on the main
                    // looper.
                    owner.locationManager.requestLocationUpdates("passive", timeoutMillis, 5.0F, owner.passiveListener, android.os.Looper.getMainLooper());
                }
                break;
            }
            default:
                // Waits until the scheduled time, then runs the target task
                Response owner = (Response) this.owner;
                // Throws NullPointerException here when owner is null, before any waiting.
                owner.getClass();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                owner.getClass();
                // Converting milliseconds to milliseconds leaves the value unchanged, so now is
                // the current wall-clock time.
                long now = unit.convert(System.currentTimeMillis(), unit);
                // timeoutMillis is an absolute time: one set 3000 ms ahead sleeps about 3000 ms,
                // while one already past runs target at once.
                if (timeoutMillis > now) {
                    try {
                        Thread.sleep(timeoutMillis - now);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and skips target, so an interrupted wait
                        // never runs the task.
                        Thread.currentThread().interrupt();
                        AppPreferences.logInterrupted(e);
                        break;
                    }
                }
                owner.getClass();
                ((Runnable) target).run();
                break;
        }
    }
}
