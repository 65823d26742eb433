package app.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import eventloop.LatencyTester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

/** The location-manager and passive sources deliver valid fixes to their sink. */
@RunWith(RobolectricTestRunner::class)
class LocationSourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val fixes: MutableList<Location> = Collections.synchronizedList(ArrayList())
    private val errors: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val sink = object : LocationSink {
        override fun onLocation(location: Location) { fixes += location }
        override fun onError(error: String) { errors += error }
    }

    @Before
    fun grantLocation() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun fix(provider: String, accuracy: Float, north: Double = 0.0) = Location(provider).apply {
        latitude = 45.5 + north
        longitude = 9.25
        this.accuracy = accuracy
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aOneTimeRequestTakesTheFirstAccurateFixThenStops() {
        val provider = LatencyTester.requestLocation(context, sink) as LocationManagerProvider
        idleUntil(5000) { shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }

        shadowOf(manager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 500f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shadowOf(manager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 8f))
        idleUntil(5000) { fixes.isNotEmpty() }

        assertEquals(listOf(8f), fixes.map { it.accuracy })
        assertTrue(provider.stopped)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun thePassiveSourceDeliversOtherAppsFixesAtMostOnceInFiveSeconds() {
        val provider = LatencyTester.passiveProvider(context)
        provider.startUpdates(1000L, sink)
        idleUntil(5000) { shadowOf(manager).getLocationRequests(LocationManager.PASSIVE_PROVIDER).isNotEmpty() }

        shadowOf(manager).simulateLocation(fix(LocationManager.PASSIVE_PROVIDER, 20f))
        idleUntil(3000) { fixes.isNotEmpty() }
        // past the platform's 1 s interval, within the source's 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // and 100 m on, past the platform's 5 m
        shadowOf(manager).simulateLocation(fix(LocationManager.PASSIVE_PROVIDER, 15f, north = 0.001))
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil(3000) { fixes.isNotEmpty() }
        provider.stop()

        assertEquals(listOf(20f), fixes.map { it.accuracy })
    }
}
