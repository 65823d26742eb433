package oh.mypackage.hasnoname

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testing.returningUser
import testing.runMainUntil
import ui.UiState

/** After the paywall is closed without buying, the app-open ad shows again when the user comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaywallCloseTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun adsShown() = ShadowLog.getLogsForTag("AppOpenAd").count { it.msg.startsWith("show") }

    @Test
    fun closingThePaywallFromTheMenuLetsTheAppOpenAdShowOnTheNextReturn() {
        returningUser(app)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup()
        val model = controller.get().mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        compose.waitForIdle()

        // Menu → Premium: the paywall's dialog, then its Close
        compose.onNodeWithText(app.getString(R.string.menu)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.premium)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Close").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()

        // to the background and back: the app-open ad, then the menu the paywall went back to, and home after it
        controller.pause().stop()
        controller.restart().start().resume()
        compose.waitForIdle()
        assertEquals(1, adsShown())
        compose.onNodeWithText("Close").assertDoesNotExist()
        compose.onNodeWithText(app.getString(R.string.explore_our_innovative_products)).assertExists()
        controller.get().onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.your_total_usage_is)).assertExists()
    }
}
