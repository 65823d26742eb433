package app.speedtest2

import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.ServiceState
import androidx.test.core.app.ApplicationProvider
import app.speedtest.TestListener
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.io.File
import java.util.Collections

/** A whole speed test against the local server: server list, ping, download and upload over loopback. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestRunnerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)
    private val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    private val listener = object : TestListener {
        override val testJob = null
        override fun onPingResult(ping: Int, jitter: Int) { events += "ping $ping" }
        override fun onDownloadStarted() { events += "download started" }
        override fun onDownloadProgress(speed: Double) { events += "download progress" }
        override fun onDownloadFinished(speed: Double) { events += "download $speed" }
        override fun onUploadStarted() { events += "upload started" }
        override fun onUploadProgress(speed: Double) { events += "upload progress" }
        override fun onUploadFinished(speed: Double) { events += "upload $speed" }
        override fun onTestFinished() { events += "finished" }
        override fun onFetchServerFailed(state: Int) { events += "fetch failed $state" }
        override fun onTestFatalError(message: String) { events += "fatal $message" }
    }

    @Before
    fun pointTheSdkAtTheLocalServer() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
        AppPreferences.load(context)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper, where the runner's handler reports, until done or the time is up. */
    private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSpeedTestMeasuresTheLocalServerAndReportsEachStage() {
        SpeedTestRunner.lastResult = null
        val runner = SpeedTestRunner()
        runner.listener = listener

        runner.startAsync(context)
        idleUntil(90_000) { events.any { it == "finished" || it.startsWith("fetch failed") || it.startsWith("fatal") } }

        val result = SpeedTestRunner.lastResult
        assertNotNull(events.toString(), result)
        assertEquals(server.baseUrl().removePrefix("http://"), result!!.server.Domain)
        assertTrue(result.ping >= 0)
        // the figures come from the bytes the server really sent and received
        assertTrue(server.downloadedBytes.get() > 0 && server.uploadedBytes.get() > 0)
        assertTrue(result.downloadSpeed > 0f && result.uploadSpeed > 0f)
        assertTrue(result.downloadTransferredMb * 1024 * 1024 <= server.downloadedBytes.get())
        val order = listOf("download started", "upload started", "finished").map { events.indexOf(it) }
        assertTrue(events.toString(), order.all { it >= 0 } && order == order.sorted())
        assertTrue(events.any { it.startsWith("ping ") } && events.contains("download progress"))
        assertEquals("download ${runner.downloadSpeed}", events.first { it.startsWith("download ") && it.last().isDigit() })
    }

    @Test
    fun theTestLogKeepsEachChangeOfServiceState() {
        val runner = SpeedTestRunner()
        runner.serviceStateMap = HashMap<Any, Any>()
        val stateListener = TelephonyStateListener(ConnectionMonitorTask(runner, 1), 0)
        for (state in listOf(ServiceState.STATE_IN_SERVICE, ServiceState.STATE_IN_SERVICE, ServiceState.STATE_OUT_OF_SERVICE)) {
            stateListener.onServiceStateChanged(ServiceState().apply { setState(state) })
            Thread.sleep(5) // the log is keyed by the millisecond
        }
        assertEquals(2, runner.serviceStateMap.size)
    }
}
