package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.menu.MenuScreenState
import app.menu.MenuViewModel
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.SharedPrefUtil

/**
 * The settings list (ComposeLambda kind 11) in the menu graph's menu_screen shows its rows for a
 * user who has not paid, and each row opens its screen (the premium rows the paywall) or starts its intent.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun eachRowOpensWhatItsClickOpens() {
        lateinit var nav: NavHostController
        val state = MenuScreenState(true, false)
        val actions = MenuViewModel(SharedPrefUtil(context))
        val started = activity.setup().get()
        started.setContent {
            nav = rememberNavController()
            NavHost(nav, "menu_screen") {
                composable("menu_screen") {
                    val list = runtime.loweredAs<@Composable LazyItemScope.() -> Unit>(ComposeLambda(state, started, nav as m5.c0_2, actions))
                    LazyColumn { item { list() } }
                }
                for (route in listOf("widget_screen", "floating_window_screen", "data_alerts_screen", "feedback_screen",
                        "data_consent_screen", "about_screen", "paywall_screen?show_interstitial_ad={show_interstitial_ad}")) {
                    composable(route) {}
                }
            }
        }
        compose.onNodeWithText(context.getString(R.string.cancel_subscription)).assertDoesNotExist()
        val rows = listOf(
            R.string.widget to "paywall_screen?show_interstitial_ad={show_interstitial_ad}",
            R.string.floating_window to "paywall_screen?show_interstitial_ad={show_interstitial_ad}",
            R.string.data_alerts to "data_alerts_screen",
            R.string.premium to "paywall_screen?show_interstitial_ad={show_interstitial_ad}",
            R.string.feedback to "feedback_screen",
            R.string.data_collection_for_usage_tips to "data_consent_screen",
            R.string.about to "about_screen",
        )
        for ((title, route) in rows) {
            compose.onNodeWithText(context.getString(title)).performScrollTo().performClick()
            compose.waitForIdle()
            assertEquals(route, nav.currentDestination?.route)
            compose.runOnIdle { nav.popBackStack() }
            compose.waitForIdle()
        }
        compose.onNodeWithText(context.getString(R.string.share_with_friends)).performScrollTo().performClick()
        val share = shadowOf(started).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        assertEquals("menu_screen", nav.currentDestination?.route)
    }
}
