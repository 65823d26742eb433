/*
 * One class that plays several callback roles. The method called decides how target is cast, and
 * for the location callbacks mode decides as well. In mode 1, location errors are logged and fixes
 * are copied into a SpeedTestRunner. In other modes both are forwarded to a provider's one-time
 * listener, and the provider is then stopped. The int constructor sets mode 4 with a fresh
 * ArrayList that spread fills. onFinished, publish and convert ignore mode and cast target to
 * AkamaiWorker, ClientStream or Converter, so a mismatched target fails with ClassCastException.
 */
package speedtest.callbacks;

import android.location.Location;

import app.location.LocationManagerProvider;
import app.location.LocationSink;
import app.speedtest2.SpeedTestRunner;
import app.util.AppUtils;

import com.bradania.android.sdk.Workers.AkamaiWorker;

import converter.Converter;

import encoding.ByteEncoding;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Optional;

import probe.ProbeListener;

import rpc.Metadata;

import text.StringUtils;

import trace.Tracer;

import transport.ClientStream;
import transport.StreamWriter;

/** Shared callback whose behaviour depends on {@code mode} and the type of {@code target}. */
public final class CallbackAdapter
        implements ProbeListener,
        LocationSink,
        Converter {
    /**
     * Read only by onError and onLocation: 1 selects the SpeedTestRunner branch, any other value
     * the LocationManagerProvider branch.
     */
    public final int mode;
    public final Object target;

    public CallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onError(String message) {
        switch (this.mode) {
            case 1:
                AppUtils.logMessage("@ SpeedTest::requestOneTimeLocation:onFailed: " + message);
                return;
            default:
                AppUtils.logMessage("SCOldLocationManagerHelper:requestOneTimeLocation():onFailed: " + message);
                // Any mode other than 1, including 4, lands here.
                LocationManagerProvider scOldLocationManagerHelper = (LocationManagerProvider) this.target;
                LocationSink locationCallback = scOldLocationManagerHelper.oneTimeListener;
                if (locationCallback != null) {
                    locationCallback.onError(message);
                }
                // stop runs even when no one-time listener is set.
                scOldLocationManagerHelper.stop();
        }
    }

    @Override
    public void onLocation(Location location) {
        switch (this.mode) {
            case 1:
                AppUtils.logMessage("SpeedTest::requestOneTimeLocation");
                // A null fix is only logged, and the runner keeps its earlier coordinates.
                if (location != null) {
                    AppUtils.logMessage("SpeedTest::requestOneTimeLocation:Location -> " + location);
                    SpeedTestRunner stListener = (SpeedTestRunner) this.target;
                    stListener.latitude = location.getLatitude();
                    stListener.longitude = location.getLongitude();
                    stListener.locationAccuracy = location.getAccuracy();
                    stListener.altitude = location.getAltitude();
                    stListener.speed = location.getSpeed();
                    // Location.getTime gives the fix time in milliseconds since the epoch.
                    stListener.testTimestamp = location.getTime();
                }
                return;
            default:
                AppUtils.logMessage("SCOldLocationManagerHelper:requestOneTimeLocation():onNewLocation");
                LocationManagerProvider scOldLocationManagerHelper = (LocationManagerProvider) this.target;
                LocationSink locationCallback = scOldLocationManagerHelper.oneTimeListener;
                if (locationCallback != null) {
                    // The location is forwarded as it came, null included, with no check in this
                    // branch.
                    locationCallback.onLocation(location);
                }
                scOldLocationManagerHelper.stop();
        }
    }

    /**
     * Creates a collecting adapter: mode 4, with an ArrayList of the given initial capacity that
     * spread appends to.
     */
    public CallbackAdapter(int initialCapacity) {
        this.mode = 4;
        this.target = new ArrayList(initialCapacity);
    }

    /**
     * Appends the elements of value to the target list; null adds nothing. The checks run in the
     * order Object array, Collection, Iterable, Iterator, so a Collection takes addAll rather than
     * the element loop. Example: spread(new Object[]{a, b}) on an empty list reserves room for 2
     * and leaves [a, b].
     */
    public final void spread(Object value) {
        if (value == null) {
            return;
        } else if (value instanceof Object[]) {
            Object[] items = (Object[]) value;
            // An empty array returns without touching the list.
            if (items.length > 0) {
                ArrayList<Object> arrayList = (ArrayList) this.target;
                // Reserving size plus length once avoids repeated growth while adding.
                arrayList.ensureCapacity(arrayList.size() + items.length);
                Collections.addAll((ArrayList) this.target, (Object[]) value);
                return;
            }
            return;
        } else if (value instanceof Collection) {
            ((ArrayList) this.target).addAll((Collection) value);
            return;
        } else if (value instanceof Iterable) {
            for (Object element : (Iterable) value) {
                ((ArrayList) this.target).add(element);
            }
            return;
        } else if (value instanceof Iterator) {
            Iterator it = (Iterator) value;
            while (it.hasNext()) {
                ((ArrayList) this.target).add(it.next());
            }
            return;
        } else {
            // A lone non-container object, or a primitive array such as int[] (which is not an
            // Object[]), ends up here.
            throw new UnsupportedOperationException("Don't know how to spread " + value.getClass());
        }
    }

    @Override
    public void onFinished(boolean isError) {
        AppUtils.logMessage("AkamaiWorker::Exit callback fired | isError = " + isError);
        AkamaiWorker heart = (AkamaiWorker) this.target;
        // Setting both flags together leaves exactly one of them true.
        heart.isError = isError;
        heart.isSuccess = !isError;
    }

    /**
     * Builds the path as "/" plus the method's full name. When a payload is given, "?" and the
     * encoded payload are appended. Headers are then written under the stream state's lock,
     * between Tracer.begin and Tracer.end.
     */
    public void publish(Metadata headers, byte[] payload) {
        Tracer.begin();
        String str = "/" + ((ClientStream) this.target).method.fullName;
        if (payload != null) {
            ((ClientStream) this.target).payloadInQuery = true;
            str = StringUtils.newBuilder(str, "?").append(ByteEncoding.STANDARD.encode(payload)).toString();
        }
        try {
            // Holding state.lock keeps this header write from interleaving with other code that
            // synchronizes on the same lock.
            synchronized (((ClientStream) this.target).state.lock) {
                StreamWriter.writeHeaders(((ClientStream) this.target).state, headers, str);
            }
        } finally {
            // Runs even when writeHeaders throws, so begin and end stay paired.
            Tracer.end();
        }
    }

    @Override
    public Object convert(Object value) {
        ResponseBody response = (ResponseBody) value;
        Converter converter = (Converter) this.target;
        // Optional.ofNullable turns a null conversion into Optional.empty rather than null.
        return Optional.ofNullable(converter.convert(response));
    }
}
