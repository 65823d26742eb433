package oh.mypackage.hasnoname

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.runMainUntil
import ui.UiState
import testing.serveStatsRows

/** The first screen: onboarding with the steps still to do for a new user, home for a returning user with access. */
@RunWith(RobolectricTestRunner::class)
class FirstScreenTest {
    /** Drives the root's frames (the splash's and home's endless Lottie animations) on the test clock. */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>() as MyApplication
    private val settings = app.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): AskPermissions {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        serveStatsRows(app, emptyList()) // the device's network-stats service, which the splash reads
        val activity = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get()
        runMainUntil { activity.mainViewModel.welcomeShown.value }
        return activity
    }

    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    @Test
    fun aNewUserIsOnboardedAndAReturningUserGoesHomeOrIsAskedForUsageAccessAgain() {
        // new user on a fresh device (usage access not given): every step, from the welcome screen
        usageAccess(AppOpsManager.MODE_DEFAULT)
        var model = start().mainViewModel
        assertEquals(UiState.ONBOARDING_UI, model.uiStateAlias.value)
        assertEquals(4, model.totalOnBoardingScreens)
        assertEquals("welcome_screen", model.getOnboardingData().value.startDestination)
        assertEquals(listOf(true, true, true, true, true), model.getOnboardingData().value.items.map { it.isExpanded })

        // returning user who has granted everything
        settings.edit().putBoolean("IS_NEW_USER", false).putBoolean("IS_NEW_USER_VERSION5", false)
            .putBoolean("IS_DATA_COLLECTION_CONSENT_SHOWN", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        model = start().mainViewModel
        assertEquals(UiState.HOME_NAVIGATION_UI, model.uiStateAlias.value)

        // returning user who has since taken usage access away: asked for it again, and only for it
        usageAccess(AppOpsManager.MODE_IGNORED)
        model = start().mainViewModel
        assertEquals(UiState.ONBOARDING_UI, model.uiStateAlias.value)
        assertEquals(1, model.totalOnBoardingScreens)
        assertEquals(
            "data_usage_access_permission_screen?selected_goal={selected_goal}",
            model.getOnboardingData().value.startDestination
        )
        assertEquals(listOf(false, true, false, false, false), model.getOnboardingData().value.items.map { it.isExpanded })
    }
}
