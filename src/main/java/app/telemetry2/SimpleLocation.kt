package app.telemetry2

import android.location.Location

/** A location as the SDK passes it around in JSON. */
class SimpleLocation {
    @JvmField var provider: String? = null
    @JvmField var latitude: Double = 0.0
    @JvmField var longitude: Double = 0.0
    @JvmField var accuracy: Float = 0f
    @JvmField var altitude: Double = 0.0
    @JvmField var speed: Float = 0f
    @JvmField var time: Long = 0

    fun toLocation(): Location = Location(provider ?: "fused").also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = accuracy
        it.altitude = altitude
        it.speed = speed
        it.time = time
    }

    companion object {
        @JvmStatic
        fun of(location: Location): SimpleLocation = SimpleLocation().also {
            it.provider = location.provider
            it.latitude = location.latitude
            it.longitude = location.longitude
            it.accuracy = location.accuracy
            it.altitude = location.altitude
            it.speed = location.speed
            it.time = location.time
        }
    }
}
