package app.window;

import android.location.LocationListener;
import android.location.LocationManager;

import java.util.concurrent.Executor;

/** LocationManager's executor-based update requests (API 30), per provider. */
public final class Ref {
    private Ref() {
    }

    public static void requestGpsUpdates(LocationManager manager, long intervalMillis, Executor executor, LocationListener listener) {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, 0.0F, executor, listener);
    }

    public static void requestNetworkUpdates(LocationManager manager, long intervalMillis, Executor executor, LocationListener listener) {
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, intervalMillis, 0.0F, executor, listener);
    }
}
