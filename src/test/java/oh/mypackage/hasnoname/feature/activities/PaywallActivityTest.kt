package oh.mypackage.hasnoname.feature.activities

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import premium.PremiumFlags

/** PaywallActivity started by class, as the widget configure activities start it for a user who has not paid. */
@RunWith(RobolectricTestRunner::class)
class PaywallActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)

    @Test
    fun showsTheOfferUnlocksNothingUnpaidAndClosesOnDismiss() {
        PremiumFlags.isPremiumUser = false
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        val activity = Robolectric.buildActivity(PaywallActivity::class.java, Intent(context, PaywallActivity::class.java)).setup()
        compose.waitForIdle()

        compose.onNodeWithText("Yearly").assertExists()
        compose.onNodeWithText("Monthly").performClick()
        compose.onNodeWithText("Restore purchases").performClick()
        compose.waitForIdle()
        assertFalse(settings.getBoolean("IS_PREMIUM_USER", false))
        assertFalse(PremiumFlags.isPremiumUser)
        compose.onNodeWithText("Monthly").assertExists()
        assertFalse(activity.get().isFinishing)

        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()
        assertTrue(activity.get().isFinishing)
        assertFalse(settings.getBoolean("IS_PREMIUM_USER", false))
        activity.pause().stop().destroy()
    }
}
