package oh.mypackage.hasnoname

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.returningUser
import testing.runMainUntil
import ui.UiState

/** The bottom bar opens tips and the data plan, its menu item the menu and its rows; back returns home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeNavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHome(): AskPermissions {
        returningUser(app, "Monthly plan")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get()
        val model = activity.mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        compose.waitForIdle()
        return activity
    }

    private fun open(text: Int) {
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(app.getString(text))) }
        compose.onAllNodesWithText(app.getString(text)).onFirst().performClick()
        compose.waitForIdle()
    }

    private fun back(activity: AskPermissions) {
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
    }

    @Test
    fun theBottomBarOpensDataUsageTipsAndThePlanAndBackReturnsHome() {
        val activity = startHome()
        // data usage: its route opens (the bar marks the item of the current route), and back returns home
        open(R.string.data_usage)
        compose.onNode(hasText(app.getString(R.string.data_usage)) and isSelected()).assertExists()
        back(activity)
        compose.onNode(hasText(app.getString(R.string.home)) and isSelected()).assertExists()
        // each screen's title over the bottom bar's label of the same name; the data plan screen lists the plan
        for ((item, shown) in listOf(R.string.data_saving_tips to null, R.string.data_plan to "Monthly plan")) {
            open(item)
            compose.onAllNodesWithText(app.getString(item)).assertCountEquals(2)
            shown?.let { name -> compose.waitUntil(10_000) { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() } }
            compose.onNodeWithText(app.getString(R.string.your_total_usage_is)).assertDoesNotExist()
            back(activity)
            compose.onNodeWithText(app.getString(R.string.your_total_usage_is)).assertExists()
        }
    }

    @Test
    fun theMenuRowsOpenTheirScreensAndBackReturnsHome() {
        val activity = startHome()
        open(R.string.menu)
        // each row and a text its own screen draws (the paywall's is its dialog's)
        for ((row, shown) in listOf(R.string.widget to app.getString(R.string.add_widget_to_home),
            R.string.floating_window to app.getString(R.string.window_text_color),
            R.string.data_alerts to app.getString(R.string.data_limit_warning_100),
            R.string.feedback to app.getString(R.string.suggestions_questions_issues),
            R.string.data_collection_for_usage_tips to app.getString(R.string.send_crash_reports),
            R.string.about to app.getString(R.string.about_app_text), R.string.premium to "Restore purchases")) {
            open(row)
            compose.onNodeWithText(app.getString(R.string.explore_our_innovative_products)).assertDoesNotExist()
            compose.waitUntil(10_000) { compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
            back(activity)
            compose.onNodeWithText(app.getString(R.string.explore_our_innovative_products)).assertExists()
        }
        back(activity)
        compose.onNodeWithText(app.getString(R.string.your_total_usage_is)).assertExists()
    }
}
