package geo

import android.location.Location
import app.location.LocationSink

/** A LocationSink whose two callbacks carry their short names. */
interface LocationCallback : LocationSink {
    fun g(newLocation: Location?)

    fun a(errorMessage: String?)

    override fun onLocation(location: Location?) = g(location)

    override fun onError(error: String?) = a(error)
}
