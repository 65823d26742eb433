package app.compose.internal

import android.Manifest
import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.Subscription
import app.speedtest.SpeedTestViewModel
import app.util.SharedPrefUtil
import com.airbnb.lottie.LottieCompositionFactory
import localserver.LocalServer
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import results.SpeedTestState
import java.io.File

/** The speed-test screen's body (kind 3) over the view-model and the real engine, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SpeedTestLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)
    private val viewModel = SpeedTestViewModel(Subscription(), SharedPrefUtil(context))

    @Before
    fun pointTheAppAtTheLocalServer() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        pointAt(server.baseUrl())
        val composition = LottieCompositionFactory.fromRawResSync(context, R.raw.widget_loading).value!!
        activity.setup().get().setContent {
            val progress = remember { derivedStateOf { viewModel.uiStateCopy.value.currentTest.speed.speed } }
            SpeedTestLambda(SpeedTestState(viewModel.uiStateCopy.value), context, progress, viewModel, composition, 3)
                .invoke(currentComposer, 0)
        }
    }

    @After
    fun stop() {
        viewModel.stopTest()
        server.stop()
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pointAt(baseUrl: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(AppPreferences.SERVER_BASE_URL_KEY, baseUrl).commit()
        AppPreferences.load(context)
    }

    /** Runs the main looper, where the engine reports, until done or the time is up. */
    private fun runUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    private fun text(id: Int) = context.getString(id)

    @Test
    fun startRunsATestWhoseFiguresTheScreenShows() {
        compose.onNodeWithText(text(R.string.start_test)).assertIsEnabled().performClick()
        // Start is off while the test runs
        compose.onNodeWithText(text(R.string.start_test)).assertIsNotEnabled()

        runUntil(90_000) { !viewModel.uiStateCopy.value.isTestRunning && server.postedTo("/logs").isNotEmpty() }

        compose.onNodeWithText(text(R.string.test_again)).assertIsEnabled()
        val state = viewModel.uiStateCopy.value
        val download = state.downloadGraph.speeds.last()
        val upload = state.uploadGraph.speeds.last()
        val figures = listOf(
            state.pingInfo.ping, state.pingInfo.jitter, "${download.text} ${download.unit}", "${upload.text} ${upload.unit}",
            server.baseUrl().removePrefix("http://"),
        )
        assertTrue(state.toString(), Regex("\\d+ ms").matches(state.pingInfo.ping) && download.speed > 0f && upload.speed > 0f)
        figures.forEach { assertTrue(it, compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty()) }
    }

    @Test
    fun withNoServerTheFailureDialogShowsAndClosesOnOk() {
        server.stop()
        compose.onNodeWithText(text(R.string.start_test)).performClick()

        runUntil(30_000) { viewModel.uiStateCopy.value.isTestFailed }
        compose.onNodeWithText(text(R.string.speed_test_failed)).assertExists()

        // OK tries again: the dialog closes while the next run, against a server that answers now, goes on
        val second = LocalServer(File("stubs/data")).start(0, 0)
        pointAt(second.baseUrl())
        compose.onNodeWithText(text(R.string.ok)).performClick()
        assertTrue(viewModel.uiStateCopy.value.isTestRunning)
        compose.onNodeWithText(text(R.string.speed_test_failed)).assertDoesNotExist()
        viewModel.stopTest()
        second.stop()
    }
}
