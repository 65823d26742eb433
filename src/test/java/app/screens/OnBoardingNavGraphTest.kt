package app.screens

import android.app.Activity
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import oh.mypackage.hasnoname.R
import onboardingmodel.OnboardingData
import onboardingmodel.OnboardingItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding graph opens at the onboarding data's start destination; the battery page asks
 * the system and moves on only once it is granted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnBoardingNavGraphTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        controller.pause().stop().destroy()
    }

    @Test
    fun theGraphOpensAtTheStartAndTheBatteryPageAsksThenMovesOn() {
        val activity = controller.setup().get()
        // a returning user who lacks only the battery exemption, as the first-screen routine sets it up
        val data = OnboardingData().apply {
            startDestination = "battery_permission_screen"
            items.addAll((0..4).map { OnboardingItem(it, it == 3, it * 0.25f) })
        }
        var completed = 0
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            ComposeScreens.OnBoardingNavGraph(activity, nav, data, { completed++ }, currentComposer, 0)
        }
        compose.waitForIdle()
        assertEquals("battery_permission_screen", nav.currentDestination?.route)
        compose.onNodeWithText(activity.getString(R.string.improve_data_usage_accuracy)).assertExists()

        // Refused in the system's dialog: the page stays.
        compose.onNodeWithText(activity.getString(R.string.allow_and_continue)).performClick()
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        assertEquals(0, completed)

        // Granted: the same answer now moves on.
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
        compose.onNodeWithText(activity.getString(R.string.allow_and_continue)).performClick()
        compose.waitForIdle()
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, null)
        compose.waitForIdle()
        assertEquals(1, completed)
    }
}
