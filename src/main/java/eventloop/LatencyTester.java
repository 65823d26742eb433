package eventloop;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

import app.location.LocationManagerProvider;
import app.location.LocationProvider;
import app.location.LocationSink;
import app.location.FusedLocationCallback;
import app.location.OldLocationManagerListener;
import app.location.PassiveLocationListener;
import app.location.PassiveLocationProvider;
import app.util.AppUtils;
import app.util.PingResult;
import common.DeviceInfoProvider;

/**
 * The measurement SDK's location and latency helpers: permission and validity checks, the last
 * known and stored fixes, a one-time location request, place names, and round-trip measurement.
 */
public final class LatencyTester {
    /** Fixes older than this are not valid for a one-time request (ms). */
    public static final long ONE_TIME_MAX_AGE_MS = 2 * 60 * 1000L;
    /** Fixes less accurate than this are not valid for a one-time request (m). */
    public static final int ONE_TIME_MAX_ACCURACY_M = 200;

    private LatencyTester() {
    }

    /** A value as text ("null" for none): R8 merged String.valueOf here; the deep-link handler reads its url with it. */
    public static String toText(Object value) {
        return String.valueOf(value);
    }

    public static boolean hasLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context) {
        return hasLocationPermission(context);
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    /** The check LocationManagerProvider makes: more accurate than maxAccuracy and younger than maxAge. */
    public static boolean isLocationValid(Location location, int maxAccuracyMeters, long maxAgeMillis) {
        return LocationManagerProvider.isLocationValid(location, maxAccuracyMeters, maxAgeMillis);
    }

    public static boolean isValidLocation(Location location, int maxAccuracyMeters, long maxAgeMillis) {
        return LocationManagerProvider.isLocationValid(location, maxAccuracyMeters, maxAgeMillis);
    }

    /** The newest fix any enabled provider holds, or null. */
    public static Location getLastKnownLocation(Context context) {
        if (!hasLocationPermission(context)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                AppUtils.logStackTrace(e);
            }
        }
        return best;
    }

    /** The fix the SDK stored last (SPROBE_LOCATION_*), or null. */
    public static Location getStoredLocation(Context context) {
        DeviceInfoProvider store = DeviceInfoProvider.getInstance(context);
        String provider = store.getString("SPROBE_LOCATION_PROVIDER_KEY", "");
        if (provider.isEmpty()) {
            return null;
        }
        Location location = new Location(provider);
        location.setLatitude(Double.parseDouble(store.getString("SPROBE_LOCATION_LAT_KEY", "0")));
        location.setLongitude(Double.parseDouble(store.getString("SPROBE_LOCATION_LON_KEY", "0")));
        location.setAccuracy(Float.parseFloat(store.getString("SPROBE_LOCATION_ACC_KEY", "0")));
        location.setTime(store.getLong("SPROBE_LOCATION_TIME_KEY", 0L));
        return location;
    }

    /** The stored fix, else the last known one. */
    public static Location getLastLocation(Context context) {
        Location stored = getStoredLocation(context);
        return stored != null ? stored : getLastKnownLocation(context);
    }

    /** A one-time fix from the platform location manager, delivered to sink. */
    public static LocationProvider requestLocation(Context context, LocationSink sink) {
        LocationManagerProvider provider = new LocationManagerProvider();
        provider.context = context.getApplicationContext();
        provider.accuracy = ONE_TIME_MAX_ACCURACY_M;
        provider.intervalMillis = ONE_TIME_MAX_AGE_MS;
        provider.locationListener = new OldLocationManagerListener(provider);
        provider.requestOneTimeLocation(sink);
        return provider;
    }

    /** A passive location source: fixes other apps asked for, at most one per 5 s, within the one-time limits. */
    public static PassiveLocationProvider passiveProvider(Context context) {
        PassiveLocationProvider provider = new PassiveLocationProvider();
        provider.context = context.getApplicationContext();
        provider.accuracy = ONE_TIME_MAX_ACCURACY_M;
        provider.intervalMillis = ONE_TIME_MAX_AGE_MS;
        provider.passiveListener = new PassiveLocationListener(provider, 0);
        provider.fusedCallback = new FusedLocationCallback(provider, 1);
        return provider;
    }

    /** Hands a fix to a sink; a null fix is an error. */
    public static void deliverLocation(LocationSink sink, Location location) {
        if (sink == null) {
            return;
        }
        if (location != null) {
            sink.onLocation(location);
        } else {
            sink.onError("No location");
        }
    }

    private static Address address(Context context, Location location) {
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.ENGLISH)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
            return null;
        }
    }

    public static String getCityName(Context context, Location location) {
        Address address = address(context, location);
        return address == null ? null : address.getLocality();
    }

    public static String getCountryCode(Context context, Location location) {
        Address address = address(context, location);
        return address == null ? null : address.getCountryCode();
    }

    public static PingResult measure(String host, int count, int timeoutSeconds) {
        return PingResult.measure(host, count, timeoutSeconds);
    }

    // LTE and TD-SCDMA readings within their defined ranges, else null.

    private static Integer within(int value, int min, int max) {
        return value >= min && value <= max ? value : null;
    }

    public static Integer validLteRsrp(int value) {
        return within(value, -140, -43);
    }

    public static Integer validLteRsrp(Integer value) {
        return value == null ? null : validLteRsrp(value.intValue());
    }

    public static Integer validLteRsrq(int value) {
        return within(value, -34, 3);
    }

    public static Integer validLteRssnr(int value) {
        return within(value, -20, 30);
    }

    public static Integer validLteCqi(int value) {
        return within(value, 0, 15);
    }

    public static Integer validLteRssi(int value) {
        return within(value, -113, -51);
    }

    public static Integer validLteLevel(int value) {
        return within(value, 0, 4);
    }

    public static Integer validLteTimingAdvance(int value) {
        return within(value, 0, 1282);
    }

    public static Integer validTdscdmaRscp(int value) {
        return within(value, -120, -24);
    }

    public static Integer validTdscdmaLevel(int value) {
        return within(value, 0, 4);
    }

    /** LTE ASU (0..97) to dBm, else null. */
    public static Integer lteAsuToDbm(int asu) {
        return asu >= 0 && asu <= 97 ? asu - 140 : null;
    }

    /** RxJava's Exceptions.throwIfFatal, merged into this class: rethrows a VirtualMachineError or LinkageError. */
    public static void delay(Throwable error) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
    }
}
