package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.util.SharedPrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runtime.loweredAs

/**
 * Issue 25, job 3: the privacy toggles (ScreenContentLambda kinds 13 and 14) show and store the user's choices; and the
 * widget hint that closes the list (its last kind) shows its link, which refreshes the widgets.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyTogglesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    private fun switches(state: String) = compose.onAllNodesWithContentDescription(state).fetchSemanticsNodes().size

    private fun item(kind: Int, toggle: Any) = loweredAs<@Composable LazyItemScope.() -> Unit>(ScreenContentLambda(toggle, kind))

    @Test
    fun eachToggleShowsTheStoredChoiceAndStoresTheNewOne() {
        val preferences = SharedPrefUtil(context)
        // No consent given yet; crash reports on unless turned off.
        preferences.edit().clear().commit()
        val consent = qn.g_2(preferences)
        val crashReports = rn.f_2(preferences)
        activity.setup().get().setContent {
            LazyColumn {
                item(content = item(13, consent))
                item(content = item(14, crashReports))
            }
        }

        compose.onNodeWithText("Data collection for usage tips").assertExists()
        compose.onNodeWithText("Help improve the app's personal tips by sharing your usage").assertExists()
        compose.onNodeWithText("Send crash reports").assertExists()
        // Consent off, crash reports on.
        assertEquals(1, switches("Enabled"))
        assertEquals(1, switches("Disabled"))

        // The consent switch turns on: the choice is stored where the usage report reads it.
        compose.onAllNodesWithContentDescription("Disabled")[0].performClick()
        compose.waitForIdle()
        assertTrue(preferences.getConsent())
        assertEquals(2, switches("Enabled"))

        // The crash-report switch turns off: CRASH_ENABLED, which the launcher hands Crashlytics, is false.
        compose.onAllNodesWithContentDescription("Enabled")[1].performClick()
        compose.waitForIdle()
        assertFalse(preferences.getBoolean("CRASH_ENABLED", true))
        assertTrue(preferences.getConsent())
        assertEquals(1, switches("Disabled"))
    }

    @Test
    fun widgetHintShowsItsLinkWhichRefreshesTheWidgets() {
        activity.setup().get().setContent {
            LazyColumn { item(content = item(15, context)) }
        }

        compose.onNodeWithText("Widgets not working? Refresh here").performClick()
        compose.waitForIdle()
        assertEquals("Refreshing", ShadowToast.getTextOfLatestToast())
    }
}
