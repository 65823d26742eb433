/*
 * Refreshes one widget once with a usage snapshot: builds a DataUsageHelper without refreshing its
 * list, reads usage, then applies it on the main thread.
 */
package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.usage2.DataUsageHelper

class WidgetOneShotRefresher(
    private val context: Context?,
    private val manager: AppWidgetManager,
    private val widgetId: Int
) {
    suspend fun run() {
        // A null context ends run before anything is fetched or updated.
        val c = context ?: return
        DataUsageHelper(c).apply { init(refreshList = false) }.getDataUsage().also { snapshot ->
            withContext(Dispatchers.Main) {
                updateWidgetSnapshot(c, manager, widgetId, snapshot)
            }
        }
    }
}
