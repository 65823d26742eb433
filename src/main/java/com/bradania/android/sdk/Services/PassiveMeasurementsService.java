package com.bradania.android.sdk.Services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceMessageHandler;
import app.location.LocationSink;
import app.location.PassiveLocationProvider;
import app.passive.MainHandlerThread;
import app.util.AppUtils;
import eventloop.LatencyTester;

/**
 * The passive measurement service. Clients bind with the START_SERVICE action and talk to it by
 * Messenger (ServiceMessageHandler mode 2); it runs a MainHandlerThread session while bound and
 * saves it when the last client goes.
 */
public class PassiveMeasurementsService extends Service {
    public static final List<Messenger> clients = new ArrayList<>();
    public static long serviceEndTime;
    public static long serviceStopTime;
    /** Set while a Wi-Fi speed test runs, so passive throughput samples are skipped. */
    public static volatile boolean IS_ACTIVE_WIFI_SPEED_TEST = false;
    public static volatile boolean ACTIVE_MEASUREMENTS_ENABLED = true;
    /** How long a session lives unless a client changes it (ms). */
    public static long SERVICE_LIVING_TIME = 9 * 60 * 1000L;

    public long startTime;
    public MainHandlerThread mainHandlerThread;
    public LocationListener locationListener;
    public LocationSink k;
    private Messenger messenger;
    /** Passive fixes feed the session's location. */
    private PassiveLocationProvider passiveLocation;

    /** Takes the fixes the session is told of. */
    public final class LocationListener implements LocationSink {
        public void updateLocation(Location location) {
            if (mainHandlerThread != null) {
                mainHandlerThread.location = location;
            }
        }

        @Override
        public void onLocation(Location location) {
            updateLocation(location);
        }

        @Override
        public void onError(String error) {
            AppUtils.logMessage("PassiveMeasurementsService::location error: " + error);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTime = System.currentTimeMillis();
        serviceEndTime = startTime + SERVICE_LIVING_TIME;
        serviceStopTime = startTime + SERVICE_LIVING_TIME;
        locationListener = new LocationListener();
        k = locationListener;
        messenger = new Messenger(new ServiceMessageHandler(this, 2));
        mainHandlerThread = new MainHandlerThread(getApplicationContext());
        mainHandlerThread.startSession();
        if (LatencyTester.hasLocationPermission(this)) {
            passiveLocation = LatencyTester.passiveProvider(this);
            passiveLocation.startUpdates(5000L, locationListener);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopSession();
        return false;
    }

    @Override
    public void onDestroy() {
        stopSession();
        super.onDestroy();
    }

    private void stopSession() {
        if (passiveLocation != null) {
            passiveLocation.stop();
            passiveLocation = null;
        }
        MainHandlerThread thread = mainHandlerThread;
        if (thread == null) {
            return;
        }
        mainHandlerThread = null;
        Message message = Message.obtain(thread.handler, 1, 1, 0);
        thread.handler.sendMessage(message);
        thread.quitSafely();
    }
}
