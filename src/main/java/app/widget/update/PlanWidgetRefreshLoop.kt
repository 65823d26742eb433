/*
 * Polls plan analysis every 8000 ms and pushes it to all given widget ids on the main thread for
 * as long as AppWidgetWithPlan.updateInProgress stays true.
 */
package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.feature.menu.widget.provider.AppWidgetWithPlan
import app.usage2.DataUsageHelper

class PlanWidgetRefreshLoop(
    private val plan: AppWidgetWithPlan,
    private val context: Context,
    private val widgetIds: IntArray,
    private val manager: AppWidgetManager
) {
    suspend fun run() {
        plan.repository = DataUsageHelper(context)
        plan.repository?.init(refreshList = true)
        // The flag is checked only before each pass, so clearing it ends the loop once the pass in
        // progress, delay included, has finished.
        while (AppWidgetWithPlan.updateInProgress) {
            Log.d(plan.tag, "widgetRunning TRUE")
            val view = plan.repository?.fetchPlanAnalysis()!!.also {
                Log.d(plan.tag, "vlipview view = ${it.view}")
            }
            withContext(Dispatchers.Main) {
                updateWidgetViews(widgetIds, context, manager, view)
            }
            delay(8000)
        }
    }
}
