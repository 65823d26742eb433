/*
 * Refreshes one widget once with plan analysis: builds a DataUsageHelper with its list refreshed
 * and applies the resulting view on the main thread.
 */
package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.usage2.DataUsageHelper

class WidgetRefresher(
    private val context: Context?,
    private val manager: AppWidgetManager,
    private val widgetId: Int
) {
    suspend fun run() {
        // A null context returns early, so nothing is fetched or updated.
        val c = context ?: return
        DataUsageHelper(c).apply { init(refreshList = true) }.fetchPlanAnalysis()
            .also { view ->
                withContext(Dispatchers.Main) {
                    updateWidgetView(c, manager, widgetId, view)
                }
            }
    }
}
