package oh.mypackage.hasnoname

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.launch.handleDeeplink
import com.kalagato.deeplinkhelper.activities.WebviewActivity
import lo.PremiumInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import testing.serveStatsRows

/** The launcher intent's extras: a deep link opens the web view, the browser or the app's own link; the widget's and the notification's flags. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as MyApplication

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(extras: Intent.() -> Unit): ActivityController<AskPermissions> {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        serveStatsRows(app, emptyList()) // the device's network-stats service, which the splash reads
        return Robolectric.buildActivity(AskPermissions::class.java, launcher).setup()
    }

    /** Starts the app with the link and runs the handler as the main screen does once the splash is done. */
    private fun open(link: String): Intent? {
        val activity = start { putExtra("deepLink", link) }.get()
        handleDeeplink(activity)
        assertNull(activity.intent.getStringExtra("deepLink"))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theLaunchExtrasOpenTheirScreensAndAreClearedAfter() {
        var started = open("app://webview?url=https://example.org/tips")
        assertEquals(WebviewActivity::class.java.name, started!!.component!!.className)
        assertEquals("https://example.org/tips", started.getStringExtra("WEB_VIEW_URL_KEY"))
        // the web view takes only http and https
        assertNull(open("app://webview?url=file:///sdcard/page.html"))
        // a parameter without a value leaves the ones after it
        started = open("app://webview?ref&url=https://example.org/tips")
        assertEquals("https://example.org/tips", started!!.getStringExtra("WEB_VIEW_URL_KEY"))

        started = open("app://browser?url=https://example.org/")
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("https://example.org/", started.dataString)

        // a link the helper leaves to the app
        started = open("app://offers?url=http://example.org/offer")
        assertEquals(WebviewActivity::class.java.name, started!!.component!!.className)
        assertEquals("http://example.org/offer", started.getStringExtra("WEB_VIEW_URL_KEY"))

        // the widget's flag holds while the screen it opened lives; the notification's open is logged
        val widget = start { putExtra("OPEN_DATA_USAGE_FROM_WIDGET", true) }
        assertTrue(PremiumInfo.openDataUsageFromWidget)
        widget.pause().stop().destroy()
        assertFalse(PremiumInfo.openDataUsageFromWidget)
        start { putExtra("coming_from_noti_click", true) }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("From_Noti_open") })
    }
}
