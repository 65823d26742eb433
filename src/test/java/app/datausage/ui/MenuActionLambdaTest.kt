package app.datausage.ui

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.activity.ComponentActivity
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.menu.widget.provider.AppWidgetWithoutPlan
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuActionLambdaTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun tearDown() {
        AppWidgetWithoutPlan.updateInProgress = false
    }

    private fun sent(actionId: Int): Intent {
        MenuActionLambda(activity, actionId).invoke()
        return shadowOf(activity).nextStartedActivity
    }

    private fun logged(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains(event) }

    @Test
    fun menuActionsSendTheirIntentsAndRefreshTheWidgets() {
        val mail = sent(3)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("feedback@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        val store = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val share = sent(6)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(store, shared.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(logged("menu_share_with_friends_clicked"))

        assertEquals(store, sent(7).dataString)
        assertTrue(logged("menu_ratings_clicked"))
        assertEquals("https://play.google.com/store/account/subscriptions", sent(8).dataString)
        assertTrue(logged("menu_cancel_subscription_clicked"))
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", sent(4).dataString)
        assertTrue(logged("menu_other_apps_clicked"))

        val usage = sent(10)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.action)
        assertEquals("package:" + activity.packageName, usage.dataString)
        assertTrue(logged("onboarding_usage_clicked"))

        // A placed usage widget (its own refresh loop held off) is redrawn from a fresh snapshot.
        AppWidgetWithoutPlan.updateInProgress = true
        val widgets = shadowOf(AppWidgetManager.getInstance(activity))
        val id = widgets.createWidget(AppWidgetWithoutPlan::class.java, R.layout.app_widget_without_plan)
        MenuActionLambda(activity, 9).invoke()
        assertEquals("Refreshing", ShadowToast.getTextOfLatestToast())
        assertEquals("0.0 KB", widgets.getViewFor(id).findViewById<TextView>(R.id.widget_total_usage).text.toString())
    }
}
