package paywall

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import oh.mypackage.hasnoname.MyApplication
import oh.mypackage.hasnoname.feature.activities.PaywallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import premium.PremiumFlags
import java.time.Duration

/** The paywall screen in PaywallActivity, opened to show an interstitial (show_interstitial_ad). */
@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
    private val activity = Robolectric.buildActivity(PaywallActivity::class.java)
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        settings.edit().clear().putBoolean("PaywallAdEnabled", true)
            .putString("AdMobInterstitialAdUnit", "interstitial-unit-1").commit()
        PremiumFlags.isPremiumUser = false
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        // The screen opened as the app's navigation opens it (show_interstitial_ad), in place of the activity's own
        // content, before the first composition builds the view-model.
        activity.create().get().setContent {
            PaywallScreen(enabled = true, fromPaywallActivity = true, onDismiss = {
                events += if (logged("InterstitialAd", "show interstitial-unit-1")) "closed after the interstitial" else "closed"
                activity.get().finish()
            })
        }
        activity.start().postCreate(null).resume().visible()
        compose.waitForIdle()
        // The ad check runs off the main thread: the interstitial is loaded before the paywall can close.
        compose.waitUntil(5_000) { logged("InterstitialAd", "load interstitial-unit-1") }
    }

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    private fun logged(tag: String, message: String) = ShadowLog.getLogsForTag(tag).any { it.msg == message }

    @Test
    fun unpaidPurchaseAndRestoreUnlockNothingAndClosingShowsTheInterstitialFirst() {
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("paywall_viewed") })
        assertFalse(MyApplication.appOpenEnabled)

        compose.onNodeWithText("Yearly").assertExists()
        compose.onNodeWithText("Monthly").performClick()
        compose.onNodeWithText("Restore purchases").performClick()
        compose.waitForIdle()
        assertFalse(settings.getBoolean("IS_PREMIUM_USER", false))
        assertFalse(PremiumFlags.isPremiumUser)
        compose.onNodeWithText("Monthly").assertExists()
        assertTrue(events.isEmpty())

        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Monthly").assertDoesNotExist()
        // A second's wait covered by the dialog, then the interstitial, then the paywall closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitUntil(5_000) { events.isNotEmpty() }
        assertEquals(listOf("closed after the interstitial"), events)
        assertTrue(activity.get().isFinishing)
        assertFalse(settings.getBoolean("IS_PREMIUM_USER", false))
    }

    @Test
    fun aPaidPurchaseSetsThePremiumFlagAndCloses() {
        Purchases.sharedInstance.paymentsComplete = true

        compose.onNodeWithText("Monthly").performClick()
        compose.waitForIdle()

        assertTrue(settings.getBoolean("IS_PREMIUM_USER", false))
        assertTrue(PremiumFlags.isPremiumUser)
        assertEquals(listOf("closed"), events)
        assertFalse(logged("InterstitialAd", "show interstitial-unit-1"))
        compose.onNodeWithText("Monthly").assertDoesNotExist()
    }
}
