/*
 * Provider for the with-plan widget. onUpdate starts one PlanWidgetRefreshLoop for all given ids,
 * guarded by the companion updateInProgress flag. onAppWidgetOptionsChanged records whether the
 * widget is wide and starts a WidgetRefresher for that single id, and onDeleted clears both flags.
 * The flags live in the companion because the system may use a new provider instance per
 * broadcast.
 */
package oh.mypackage.hasnoname.feature.menu.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import android.util.Log
import eventloop.CoroutineDispatchers
import launcher.CoroutineLauncher
import scope.CdmaSignalChecks
import app.usage2.DataUsageHelper
import app.widget.update.PlanWidgetRefreshLoop
import app.widget.update.WidgetRefresher

class AppWidgetWithPlan : AppWidgetProvider() {

    val tag: String = "AppWidgetWithPlan"
    var repository: DataUsageHelper? = null

    companion object {
        var updateInProgress: Boolean = false
        var isWide = false
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        Log.d(tag, "onUpdate()")

        // While the flag stays true, later onUpdate calls launch nothing; it is set before
        // launching so a repeat call does not start a second loop.
        if (!updateInProgress) {
            updateInProgress = true
            CoroutineLauncher.launch(CdmaSignalChecks.createScope(CoroutineDispatchers.Main), null, null, { PlanWidgetRefreshLoop(this@AppWidgetWithPlan, context, appWidgetIds, appWidgetManager).run() }, 3)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        updateInProgress = false
        isWide = false
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {

    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {

        Log.d(tag, "onAppWidgetOptionsChanged()")

        // Throws NullPointerException if the manager is null.
        val options = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        // Min width is in dp and reads 0 when absent: 180 gives false, 320 gives true.
        isWide = minWidth > 250

        Log.d(tag, "minWidth = $minWidth , minHeight = $minHeight")

        CoroutineLauncher.launch(CdmaSignalChecks.createScope(CoroutineDispatchers.Main), null, null, { WidgetRefresher(context, appWidgetManager, appWidgetId).run() }, 3)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }
}
