package oh.mypackage.hasnoname

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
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
import testing.serveRemoteConfig
import ui.UiState

/** The splash ad of a returning user who has not paid, and none for a premium user or with the ad off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SplashAdTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val settings = app.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)

    @After
    fun idleMainLooper() {
        System.clearProperty("stubs.remoteconfig")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the app from its launcher intent and waits for home; the splash ads the stand-in showed. */
    private fun startToHome(): List<String> {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val model = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get().mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.data_plan)).assertExists()
        return ShadowLog.getLogsForTag("InterstitialAd").map { it.msg }.filter { it.startsWith("show") }
    }

    @Test
    fun aReturningUserWhoHasNotPaidSeesTheSplashAdThenHome() {
        returningUser(app)
        assertEquals(listOf("show splash-interstitial-unit-1"), startToHome())
    }

    @Test
    fun aPremiumUserGoesHomeWithNoAd() {
        returningUser(app)
        Purchases.sharedInstance.paymentsComplete = true
        Purchases.sharedInstance.purchase(Package("monthly", "Monthly", "premium"), {}) { _, _ -> }
        settings.edit().putBoolean("IS_PREMIUM_USER", true).commit()
        assertEquals(emptyList<String>(), startToHome())
    }

    @Test
    fun withTheSplashAdOffTheUserGoesHomeWithNoAd() {
        // the remote config turned the splash ad off, and the stored setting says so
        serveRemoteConfig("\"splash_ad_enabled\": \"true\"", "\"splash_ad_enabled\": \"false\"")
        returningUser(app)
        settings.edit().putBoolean("SplashAdEnabled", false).commit()
        assertEquals(emptyList<String>(), startToHome())
    }
}
