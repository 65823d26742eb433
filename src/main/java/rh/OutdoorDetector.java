package rh;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Guesses whether the device is outdoors from the satellites used in GNSS fixes during a test:
 * four or more at once counts as outdoors.
 */
public final class OutdoorDetector {
    private static OutdoorDetector instance;
    private static int maxSatellitesUsed;

    private final Context context;
    private final GnssStatus.Callback callback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) {
                    used++;
                }
            }
            synchronized (OutdoorDetector.class) {
                maxSatellitesUsed = Math.max(maxSatellitesUsed, used);
            }
        }
    };

    private OutdoorDetector(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OutdoorDetector getInstance(Context context) {
        if (instance == null) {
            instance = new OutdoorDetector(context);
        }
        return instance;
    }

    public void start() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.registerGnssStatusCallback(callback, new Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            AppUtils.logStackTrace(e);
        }
    }

    public void stop() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.unregisterGnssStatusCallback(callback);
    }

    public static synchronized void clear() {
        maxSatellitesUsed = 0;
    }

    public static synchronized void appendTo(Context context, Location location, JSONObject json) throws Exception {
        json.put("SatellitesUsed", maxSatellitesUsed);
        json.put("Outdoor", maxSatellitesUsed >= 4);
    }
}
