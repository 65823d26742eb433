/*
 * Polls a usage snapshot every 8000 ms and updates all given widget ids on the main thread while
 * AppWidgetWithoutPlan.updateInProgress is true, using a helper initialized without a list
 * refresh.
 */
package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.feature.menu.widget.provider.AppWidgetWithoutPlan
import app.usage2.DataUsageHelper

class WidgetWithoutPlanRefreshLoop(
    private val plan: AppWidgetWithoutPlan,
    private val context: Context,
    private val widgetIds: IntArray,
    private val manager: AppWidgetManager
) {
    suspend fun run() {
        val helper = DataUsageHelper(context)
        // Each pass reads plan.repository rather than the local helper, so a helper later assigned
        // to plan.repository is the one used.
        plan.repository = helper
        helper.init(refreshList = false)
        while (AppWidgetWithoutPlan.updateInProgress) {
            Log.d(plan.tag, "widgetRunning TRUE")
            val snapshot = plan.repository?.getDataUsage()!!.also { usage ->
                Log.d(plan.tag, usage.toString())
            }
            withContext(Dispatchers.Main) {
                updateWidgetSnapshots(widgetIds, context, manager, snapshot)
            }
            delay(8000)
        }
    }
}
