package app.location

import android.location.GnssStatus
import android.location.GpsStatus
import android.location.LocationListener
import android.location.LocationManager

/**
 * The measurement SDK's GPS tracker: the location manager and the listeners its start task
 * (app.task.DispatchTask kind 8) registers for GNSS status and GPS fixes.
 */
@Suppress("DEPRECATION")
class LocationTracker(
    @JvmField val mLocationManager: LocationManager,
    @JvmField val mGnssStatusCallback: GnssStatus.Callback,
    @JvmField val mGpsStatusListener: GpsStatus.Listener,
    @JvmField val mLocationListener: LocationListener,
)
