package app.speedtest

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.core.Subscription
import app.speedtest.model.TestUiState
import app.speedtest.type.TestType
import app.speedtest.ui.ConnectAction
import app.speedtest.ui.ScreenViewedTask
import app.speedtest2.SpeedTestRunner
import app.util.SharedPrefUtil
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import prefs.AppPreferences
import java.io.File
import testing.serveStatsRows

/** The speed-test screen's view-model over the real engine, against the local server. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @Before
    fun pointTheAppAtTheLocalServer() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        pointAt(server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pointAt(baseUrl: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, baseUrl).commit()
        AppPreferences.load(context)
    }

    private fun viewModel() = SpeedTestViewModel(Subscription(), SharedPrefUtil(context))

    /** Runs the main looper, where the engine reports, keeping each state seen, until done or the time is up. */
    private fun runUntil(viewModel: SpeedTestViewModel, timeoutMs: Long, done: () -> Boolean): List<TestUiState> {
        val seen = ArrayList<TestUiState>()
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen.lastOrNull() != viewModel.uiStateCopy.value) seen += viewModel.uiStateCopy.value
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun startRunsATestWhoseProgressAndResultTheStateShowsAndItsLogIsSent() {
        val viewModel = viewModel()
        ConnectAction(viewModel, context, 0).invoke()
        // Start is off (the button stops the test) while the test runs
        assertTrue(viewModel.uiStateCopy.value.isTestRunning && viewModel.uiStateCopy.value.isConnecting)

        val seen = runUntil(viewModel, 90_000) { !viewModel.uiStateCopy.value.isTestRunning && server.postedTo("/logs").isNotEmpty() }

        // the gauge followed the download, then the upload
        val download = seen.indexOfFirst { it.isTestRunning && it.currentTest.type == TestType.DOWNLOAD && it.currentTest.title == R.string.download2 && it.currentTest.speed.speed > 0f }
        val upload = seen.indexOfFirst { it.isTestRunning && it.currentTest.type == TestType.UPLOAD && it.currentTest.speed.speed > 0f }
        assertTrue(seen.toString(), download >= 0 && upload > download)
        val result = viewModel.uiStateCopy.value
        assertFalse(result.isTestRunning || result.isConnecting || result.isTestFailed)
        assertEquals(R.string.test_again, result.buttonText)
        assertTrue(result.pingInfo.toString(), Regex("\\d+ ms").matches(result.pingInfo.ping) && Regex("\\d+ ms").matches(result.pingInfo.jitter))
        assertTrue(result.downloadGraph.speeds.isNotEmpty() && result.uploadGraph.speeds.isNotEmpty())
        val measured = SpeedTestRunner.lastResult
        assertEquals(server.baseUrl().removePrefix("http://"), measured.server.Domain)
        assertTrue(measured.downloadSpeed > 0f && measured.uploadSpeed > 0f)
        // the run's log reached the log server
        assertEquals(measured.testId, JSONObject(server.postedTo("/logs").single().text()).getString("TestID"))
        assertTrue(events().toString(), events().any { it.contains("On_Start_Test_Button") } && events().any { it.contains("Speed_Test_Sucess") })
    }

    @Test
    fun withNoServerAnsweringTheTestFails() {
        server.stop()
        val viewModel = viewModel()
        ConnectAction(viewModel, context, 0).invoke()

        runUntil(viewModel, 30_000) { viewModel.uiStateCopy.value.isTestFailed }

        val state = viewModel.uiStateCopy.value
        assertTrue(state.isTestFailed)
        assertFalse(state.isTestRunning || state.isConnecting)
        assertTrue(events().toString(), events().any { it.contains("Speed_Test_Failed") })
    }

    @Test
    fun viewingTheScreenLoadsTheInterstitialOnceForAUserWhoHasNotPaidAndNoneForAPremiumUser() {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        serveStatsRows(context, emptyList()) // the device's network-stats service, which the splash reads
        val activity = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get()
        val settings = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        fun loads() = ShadowLog.getLogsForTag("InterstitialAd").count { it.msg.startsWith("load") }

        val unpaid = viewModel()
        runBlocking {
            ScreenViewedTask(activity, unpaid).invoke(this)
            ScreenViewedTask(activity, unpaid).invoke(this)
        }
        // the ad coroutine also shows the device and the address the IP look-up (the local server) gives
        runUntil(unpaid, 20_000) { unpaid.uiStateCopy.value.pingInfo.ipAddress != "-" }
        assertNotNull(unpaid.speedTester.interstitialAd)
        assertEquals(1, loads())
        assertEquals("127.0.0.1", unpaid.uiStateCopy.value.pingInfo.ipAddress)
        assertFalse(unpaid.uiStateCopy.value.handleLocationDialog)

        settings.edit().putBoolean("IS_PREMIUM_USER", true).commit()
        val premium = viewModel()
        runBlocking { ScreenViewedTask(activity, premium).invoke(this) }
        runUntil(premium, 20_000) { premium.uiStateCopy.value.pingInfo.ipAddress != "-" }
        assertEquals("127.0.0.1", premium.uiStateCopy.value.pingInfo.ipAddress)
        assertNull(premium.speedTester.interstitialAd)
        assertEquals(1, loads())
    }
}
