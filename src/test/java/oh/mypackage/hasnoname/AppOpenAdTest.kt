package oh.mypackage.hasnoname

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import lo.PremiumInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.serveStatsRows

/** The app-open ad shows when a user who has not paid comes back to AskPermissions: once per trip, never at first. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as MyApplication

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun adsShown() = ShadowLog.getLogsForTag("AppOpenAd").count { it.msg.startsWith("show") }

    @Test
    fun theAdShowsOnceEachTimeTheUserComesBackAndNeverForAPaidUser() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        serveStatsRows(app, emptyList()) // the device's network-stats service, which the splash reads
        val controller = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup()
        assertEquals(0, adsShown())

        // to the background and back: one ad
        controller.pause().stop()
        controller.restart().start().resume()
        assertEquals(1, adsShown())
        // paused and resumed without leaving: no second ad on the same trip
        controller.pause().resume()
        assertEquals(1, adsShown())
        // the next trip shows the ad loaded after the first
        controller.pause().stop()
        controller.restart().start().resume()
        assertEquals(2, adsShown())

        // a user who has paid sees none
        PremiumInfo.isPremiumUser = true
        try {
            controller.pause().stop()
            controller.restart().start().resume()
            assertEquals(2, adsShown())
        } finally {
            PremiumInfo.isPremiumUser = false
        }
    }
}
