package oh.mypackage.hasnoname

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.revenuecat.purchases.Purchases
import gc.CrashReporter
import lo.PremiumInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xb.AppRegistry
import testing.serveStatsRows

/** The app starts as Android starts it: MyApplication from the manifest, then AskPermissions from its launcher intent. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as MyApplication

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theAppStartsForAUserWhoHasNotPaidAndTheLauncherActivityAppliesTheCrashOptInAndAsksForConsent() {
        // MyApplication read IS_PREMIUM_USER (not set), so the start task ran, the app-open ad manager and billing are set up.
        assertFalse(PremiumInfo.isPremiumUser)
        assertNotNull(app.appOpenAdManager)
        assertSame(app, Purchases.sharedInstance.configuration.context)

        app.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE).edit()
            .putBoolean("CRASH_ENABLED", false).commit()
        val launcher: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AskPermissions::class.java.name, launcher.component!!.className)

        serveStatsRows(app, emptyList()) // the device's network-stats service, which the splash reads
        val activity = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get()

        val arbiter = AppRegistry.getInstance().getComponent(CrashReporter::class.java)!!.core.collectionArbiter
        assertFalse(arbiter.isCollectionEnabled())
        assertFalse(app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
            .getBoolean("firebase_crashlytics_collection_enabled", true))
        assertSame(UserMessagingPlatform.getConsentInformation(activity), activity.consentInfo)
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, activity.consentInfo!!.getConsentStatus())
        // the app tracks the launcher activity for its app-open ad, and the root screen is set
        assertSame(activity, app.currentActivity)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is ComposeView)
    }
}
