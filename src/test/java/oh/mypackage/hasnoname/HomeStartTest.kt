package oh.mypackage.hasnoname

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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

/** A returning user with two stored plans sees the splash, then home with its bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aReturningUserGoesFromTheSplashToHome() {
        returningUser(app, "Monthly plan", "Daily plan")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val model = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get().mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        compose.waitForIdle()

        // home: the usage card over the stats service's totals, the stored plans' status (home's load), and the bottom bar
        val status = app.getString(R.string.your_data_plan_looking_good)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(status, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.your_total_usage_is)).assertExists()
        for (item in listOf(R.string.home, R.string.data_usage, R.string.data_saving_tips, R.string.data_plan, R.string.menu)) {
            compose.onNodeWithText(app.getString(item)).assertExists()
        }
    }
}
