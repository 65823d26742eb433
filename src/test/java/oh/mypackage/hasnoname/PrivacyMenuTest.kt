package oh.mypackage.hasnoname

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import gc.CrashReporter
import oh.mypackage.hasnoname.feature.menu.widget.provider.AppWidgetWithoutPlan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.returningUser
import testing.runMainUntil
import ui.UiState
import xb.AppRegistry

/**
 * The menu's data-collection row shows the privacy toggles over the stored choices and stores the new ones
 * (the next start hands Crashlytics the crash-report choice); its widget row shows the hint that refreshes the widgets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PrivacyMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    private val settings = app.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)

    @After
    fun idleMainLooper() {
        AppWidgetWithoutPlan.updateInProgress = false
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openFromMenu(row: Int) {
        returningUser(app, "Monthly plan")
        val model = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get().mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        for (text in listOf(app.getString(R.string.menu), app.getString(row))) {
            compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }
            compose.onAllNodesWithText(text).onFirst().performClick()
            compose.waitForIdle()
        }
    }

    private fun switches(state: Int) = compose.onAllNodesWithContentDescription(app.getString(state))

    @Test
    fun thePrivacyTogglesStoreTheChoicesAndTheNextStartHandsCrashlyticsTheCrashChoice() {
        openFromMenu(R.string.data_collection_for_usage_tips)
        // stored: no consent yet, crash reports on
        compose.onAllNodesWithText(app.getString(R.string.send_crash_reports)).onFirst().assertExists()
        assertEquals(1, switches(R.string.enabled).fetchSemanticsNodes().size)
        assertEquals(1, switches(R.string.disabled).fetchSemanticsNodes().size)

        switches(R.string.enabled).onFirst().performClick()
        compose.waitForIdle()
        assertFalse(settings.getBoolean("CRASH_ENABLED", true))
        switches(R.string.disabled).onFirst().performClick() // the consent's switch, the list's first
        compose.waitForIdle()
        assertTrue(settings.getBoolean("IS_DATA_COLLECTION_CONSENT_GIVEN", false))
        assertFalse(settings.getBoolean("CRASH_ENABLED", true))

        Robolectric.buildActivity(AskPermissions::class.java, launcher).create()
        val crashlytics = AppRegistry.getInstance().getComponent(CrashReporter::class.java)!!
        assertFalse(crashlytics.core.collectionArbiter.isCollectionEnabled())
    }

    @Test
    fun theWidgetScreenShowsTheHintThatRefreshesTheWidgets() {
        // a placed usage widget, its own refresh loop held off
        AppWidgetWithoutPlan.updateInProgress = true
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetWithoutPlan::class.java, R.layout.app_widget_without_plan)
        val total = { widgets.getViewFor(id).findViewById<TextView>(R.id.widget_total_usage).text.toString() }
        openFromMenu(R.string.widget)
        assertEquals("", total())

        compose.onAllNodesWithText(app.getString(R.string.widgets_not_working_refresh_here)).onFirst().performClick()
        compose.waitForIdle()
        assertEquals("Refreshing", ShadowToast.getTextOfLatestToast())
        assertEquals("0.0 KB", total())
    }
}
