package app.task

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.LocationListener
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import androidx.test.core.app.ApplicationProvider
import app.download.DownloadTest
import app.location.LocationTracker
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The measurement SDK's posted tasks: the video-stream download test and the GPS tracker's start. */
@RunWith(RobolectricTestRunner::class)
class MeasurementTasksTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @After
    fun stopServer() = server.stop()

    private fun videoAt(url: String): DownloadTest {
        val source = DataSource.toDataSource(url, HashMap())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "100000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        return DownloadTest(url) { progressCalls++ }
    }

    private var progressCalls = 0

    @Test
    fun theDownloadTestReadsTheStreamAndMeasuresItsRates() {
        val test = videoAt(server.baseUrl() + "/speedtest/image31.jpg")
        DispatchTask(test, 10).run()

        assertEquals(26214400L, test.bytesDownloaded)
        assertEquals(26214400L, server.downloadedBytes.get())
        assertTrue(progressCalls > 0)
        assertEquals("2000000", test.bitrate)
        assertEquals("720", test.videoHeight)
        assertEquals(262.144, test.byteRate, 1e-9)
        assertEquals(524288.0, test.targetSpeed, 1e-6)
        assertTrue(test.downloadRate > 0)
        assertEquals(0, test.errorCount)
    }

    @Test
    fun aFailedDownloadStopsTheTestAndCountsAnError() {
        val test = videoAt(server.baseUrl() + "/no/such/video.mp4")
        DispatchTask(test, 10).run()

        assertFalse(test.mRunning)
        assertEquals(1, test.errorCount)
        assertEquals(0L, test.bytesDownloaded)
    }

    @Test
    fun theTrackerStartsGnssStatusAndGpsUpdates() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listener = LocationListener { }
        @Suppress("DEPRECATION")
        val tracker = LocationTracker(manager, object : GnssStatus.Callback() {}, GpsStatus.Listener { }, listener)

        DispatchTask(tracker, 8).run()

        assertEquals(listOf(listener), shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER))
        assertEquals(1000L, shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).single().intervalMillis)
    }
}
