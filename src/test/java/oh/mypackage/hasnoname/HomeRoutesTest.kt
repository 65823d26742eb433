package oh.mypackage.hasnoname

import android.content.Context
import android.os.Build
import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import oh.mypackage.hasnoname.database.MyDatabase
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
import testing.runMainUntil
import testing.serveTwoAppsUsage
import ui.UiState
import java.io.File

/**
 * From home's screens a plan opens the plan form, an app row its usage and then its info, a tip its
 * article, and the speed section the speed test with the device's name and the IP look-up's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeRoutesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)
    private val networkType = AppPreferences.networkType

    @After
    fun stop() {
        server.stop()
        AppPreferences.networkType = networkType
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startHome(): AskPermissions {
        returningUser(app, "Travel plan")
        runBlocking { serveTwoAppsUsage(app, MyDatabase.getInstance(app)) }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
        AppPreferences.load(app)
        AppPreferences.networkType = 2 // on Wi-Fi, as the sticky notification's service finds it: the tips come from the CMS
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get()
        val model = activity.mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        compose.waitForIdle()
        return activity
    }

    private fun waitFor(text: String) =
        runMainUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    @Test
    fun homeScreensOpenThePlanFormAppUsageAndInfoAndATipsArticle() {
        val activity = startHome()
        // a: the data plan screen's plan: its menu's edit opens the plan form filled with the plan's values
        click(app.getString(R.string.data_plan))
        waitFor("Travel plan")
        compose.onNodeWithContentDescription(app.getString(R.string.edit_or_delete_plan)).performClick()
        click(app.getString(R.string.edit))
        for (shown in listOf(app.getString(R.string.set_your_data_plan), "Travel plan", "10")) compose.onNodeWithText(shown).assertExists()
        activity.onBackPressedDispatcher.onBackPressed()
        // b: the data usage screen's app row opens its usage (Maps' 3 000 + 1 072 bytes, by its uid), then its info
        click(app.getString(R.string.data_usage))
        click("Maps")
        compose.onNodeWithText(app.getString(R.string.app_usage)).assertExists()
        compose.onAllNodesWithText("4.0 KB").onFirst().assertExists()
        click(app.getString(R.string.app_info))
        waitFor(app.getString(R.string.app_permissions))
        // c: a tip (the CMS's, on the local server) opens its article
        click(app.getString(R.string.data_saving_tips))
        click("Download maps for offline use")
        waitFor("Offline maps need no data on the road.")
    }

    @Test
    fun theSpeedSectionOpensTheSpeedTestWithTheDeviceAndItsAddress() {
        startHome()
        click("Mobile Data")
        compose.onNodeWithText(app.getString(R.string.speed_test)).assertExists()
        waitFor(Build.MANUFACTURER + " " + Build.MODEL)
        waitFor("127.0.0.1")
    }
}
