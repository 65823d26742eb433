package oh.mypackage.hasnoname.feature.menu.widget.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.NetworkTemplate
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.test.core.app.ApplicationProvider
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StatsRow
import testing.runMainUntil
import testing.serveStatsRows
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AppWidgetManager.getInstance(context)
    private val widgets = shadowOf(manager).also { it.setAlwaysRecreateViewsDuringUpdate(true) }
    private val rows = mutableListOf<StatsRow>()

    private fun text(widgetId: Int, viewId: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(viewId)!!.text.toString()
    private fun flipped(widgetId: Int) = widgets.getViewFor(widgetId).findViewById<ViewFlipper>(R.id.widget_flipper)!!.displayedChild
    private fun progress(widgetId: Int, viewId: Int) = widgets.getViewFor(widgetId).findViewById<ProgressBar>(viewId)!!.progress
    private fun isWideLayout(widgetId: Int) = (widgets.getViewFor(widgetId) as LinearLayout).orientation == LinearLayout.HORIZONTAL

    private fun resize(widgetId: Int, minWidth: Int) {
        val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth) }
        manager.updateAppWidgetOptions(widgetId, options)
        widgets.getAppWidgetProviderFor(widgetId).onAppWidgetOptionsChanged(context, manager, widgetId, options)
    }

    @Test
    fun planWidgetShowsTheFirstPlansUseRefreshesAndWidens() {
        rows += StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 400_000, 124_288)
        serveStatsRows(context, rows)
        runBlocking(Dispatchers.IO) {
            MyDatabase.getInstance(context).clearAllTables()
            MyDatabase.getInstance(context).planDao().insertPlan(
                DataPlanInfo(
                    0, "phone", true, 0, 2, 0, DataLimitValues(0, "1", true),
                    DailyRecurringPlan(0, 0), WeeklyRecurringPlan(1), MonthlyRecurringPlan(1),
                    ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 28), NonRecurringPlan("0", "0")
                )
            )
        }

        val id = widgets.createWidget(AppWidgetWithPlan::class.java, R.layout.app_widget_with_plan)
        runMainUntil { text(id, R.id.widget_plan_title) == "phone" }
        assertEquals("Monthly plan", text(id, R.id.widget_plan_subtitle))
        assertEquals("512.0 KB of 1 MB", text(id, R.id.widget_plan_usage))
        assertEquals("512.0 KB left", text(id, R.id.widget_plan_remaining))
        assertEquals(50, progress(id, R.id.widget_plan_progress))
        assertEquals(1, flipped(id))
        assertEquals(false, isWideLayout(id))

        // The loop redraws every 8 seconds with fresh use, flipping to the other child.
        rows[0] = StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 700_000, 86_432)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        runMainUntil { text(id, R.id.widget_plan_usage) == "768.0 KB of 1 MB" }
        assertEquals(0, flipped(id))

        resize(id, 300)
        runMainUntil { isWideLayout(id) }
        assertEquals("phone", text(id, R.id.widget_plan_title))
        assertEquals(75, progress(id, R.id.widget_plan_progress))

        widgets.getAppWidgetProviderFor(id).onDeleted(context, intArrayOf(id))
    }

    @Test
    fun usageWidgetShowsTodaysPartsRefreshesAndNarrows() {
        rows += StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 2_000, 1_000)
        rows += StatsRow(NetworkTemplate.MATCH_WIFI, 10001, false, 1_000, 0)
        serveStatsRows(context, rows)

        val id = widgets.createWidget(AppWidgetWithoutPlan::class.java, R.layout.app_widget_without_plan)
        resize(id, 251)
        runMainUntil { isWideLayout(id) && text(id, R.id.widget_total_usage) == "3.9 KB" }
        assertEquals("2.9 KB", text(id, R.id.widget_mobile_usage))
        assertEquals(75, progress(id, R.id.widget_mobile_progress))
        assertEquals("1000 B", text(id, R.id.widget_wifi_usage))
        assertEquals(25, progress(id, R.id.widget_wifi_progress))
        assertEquals(0, progress(id, R.id.widget_other_progress))

        rows += StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, true, 4_000, 0)
        resize(id, 250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        runMainUntil { !isWideLayout(id) && text(id, R.id.widget_other_usage) == "3.9 KB" }
        assertEquals(50, progress(id, R.id.widget_other_progress))

        widgets.getAppWidgetProviderFor(id).onDeleted(context, intArrayOf(id))
    }
}
