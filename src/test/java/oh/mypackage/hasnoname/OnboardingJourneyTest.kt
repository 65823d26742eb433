package oh.mypackage.hasnoname

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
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
import testing.runMainUntil
import testing.serveStatsRows
import ui.UiState

/**
 * A new user sees the splash, then onboarding's welcome, goes through its steps (usage access,
 * location, battery, data collection) and lands home, with the onboarding stored as done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingJourneyTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(id: Int) = compose.onNodeWithText(app.getString(id))

    @Test
    fun aNewUserGoesFromTheSplashThroughOnboardingToHome() {
        serveStatsRows(app, emptyList())
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup()
        val activity = controller.get()
        val model = activity.mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.ONBOARDING_UI }

        // welcome
        text(R.string.what_is_your_goal).assertExists()
        text(R.string.continue1).performClick()
        // usage access: the card opens the system's settings; back with access granted, onboarding moves on
        text(R.string.grant_permission).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        compose.waitForIdle()
        // location: the system's permission dialog, answered yes
        text(R.string.location_permission).assertExists()
        text(R.string.allow_and_continue).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        compose.waitForIdle()
        // battery: the exemption asked for and granted
        text(R.string.improve_data_usage_accuracy).assertExists()
        text(R.string.allow_and_continue).performClick()
        val exemption = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.intent.action)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(activity).receiveResult(exemption.intent, Activity.RESULT_OK, null)
        compose.waitForIdle()
        // data collection: consent given
        text(R.string.yes_i_want_personalized_tips).performClick()
        runMainUntil { model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        compose.waitForIdle()

        text(R.string.home).assertExists()
        text(R.string.menu).assertExists()
        val settings = app.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        assertFalse(settings.getBoolean("IS_NEW_USER", true))
        assertTrue(settings.getBoolean("IS_DATA_COLLECTION_CONSENT_GIVEN", false))
    }
}
