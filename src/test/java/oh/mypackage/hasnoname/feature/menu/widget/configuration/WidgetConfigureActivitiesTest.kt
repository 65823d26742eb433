package oh.mypackage.hasnoname.feature.menu.widget.configuration

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.activities.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetConfigureActivitiesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AppWidgetManager.getInstance(context)
    private val widgets = shadowOf(manager).also { it.setAlwaysRecreateViewsDuringUpdate(true) }

    private fun setPremium(premium: Boolean) {
        context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
            .edit().putBoolean("IS_PREMIUM_USER", premium).commit()
    }

    // Started as the launcher starts a configure activity: APPWIDGET_CONFIGURE with the new widget's id.
    private fun <T : Activity> configure(activity: Class<T>, widgetId: Int?): T {
        val intent = Intent(context, activity).setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        if (widgetId != null) intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    @Test
    fun planWidgetIsPlacedForPremiumUsersOnly() {
        widgets.addBoundWidget(7, AppWidgetProviderInfo())

        // Not premium: the widget is dropped and the paywall opens.
        val refused = configure(AppWidgetWithPlanConfigureActivity::class.java, 7)
        assertTrue(refused.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
        assertEquals(PaywallActivity::class.java.name, shadowOf(refused).nextStartedActivity.component!!.className)
        assertNull(widgets.getViewFor(7))

        setPremium(true)
        val placed = configure(AppWidgetWithPlanConfigureActivity::class.java, 7)
        assertTrue(placed.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(placed).resultCode)
        assertEquals(7, shadowOf(placed).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertNull(shadowOf(placed).nextStartedActivity)
        val title = widgets.getViewFor(7).findViewById<TextView>(R.id.widget_plan_title)!!
        assertEquals("No data plan", title.text.toString())
    }

    @Test
    fun withoutAWidgetIdNothingIsPlacedEvenForPremiumUsers() {
        setPremium(true)
        val activity = configure(AppWidgetWithPlanConfigureActivity::class.java, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun mediumUsageWidgetDrawsTheUsageLayout() {
        widgets.addBoundWidget(8, AppWidgetProviderInfo())
        setPremium(true)
        val placed = configure(AppWidgetWithoutPlanMediumConfigureActivity::class.java, 8)
        assertEquals(Activity.RESULT_OK, shadowOf(placed).resultCode)
        assertEquals(8, shadowOf(placed).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val total = widgets.getViewFor(8).findViewById<TextView>(R.id.widget_total_usage)!!
        assertEquals("0.0 KB", total.text.toString())
    }
}
