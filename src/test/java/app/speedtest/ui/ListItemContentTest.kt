package app.speedtest.ui

import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.functions.FunctionDispatcher
import appstate.AppState
import localserver.LocalServer
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import testing.returningUser
import java.io.File

/** The main graph's speed-test route, in the launcher activity, draws the test in its list card (ListItemContent). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ListItemContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)
    private val activity = Robolectric.buildActivity(AskPermissions::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))

    @After
    fun stop() {
        server.stop()
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theSpeedTestRouteShowsTheTestCard() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
        AppPreferences.load(context)
        returningUser(context)
        activity.setup().get().setContent {
            val nav = rememberNavController()
            val appState = remember { AppState() }
            NavHost(nav, "speed_test_screen", builder = FunctionDispatcher(24, nav, appState) as (NavGraphBuilder) -> Unit)
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(context.getString(R.string.start_test))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(context.getString(R.string.speed_test))).assertExists()
    }
}
