/*
 * Provider for the widget without a plan, built like AppWidgetWithPlan but with its own companion
 * flags. onUpdate starts a single WidgetWithoutPlanRefreshLoop unless updateInProgress is already
 * set. onAppWidgetOptionsChanged sets isWide and runs a WidgetOneShotRefresher for the resized
 * widget, and onDeleted resets both flags for the next onUpdate.
 */
package oh.mypackage.hasnoname.feature.menu.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import eventloop.CoroutineDispatchers
import launcher.CoroutineLauncher
import scope.CdmaSignalChecks
import app.usage2.DataUsageHelper
import app.widget.update.WidgetOneShotRefresher
import app.widget.update.WidgetWithoutPlanRefreshLoop

class AppWidgetWithoutPlan : AppWidgetProvider() {

    val tag: String = "AppWidgetWithoutPlan"
    var repository: DataUsageHelper? = null

    companion object {
        var updateInProgress: Boolean = false
        var isWide = false
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        Log.d(tag, "onUpdate()")

        if (!updateInProgress) {
            updateInProgress = true
            CoroutineLauncher.launch(CdmaSignalChecks.createScope(CoroutineDispatchers.Main), null, null, { WidgetWithoutPlanRefreshLoop(this@AppWidgetWithoutPlan, context, appWidgetIds, appWidgetManager).run() }, 3)
        }
    }

    /**
     * Clears the flags for any deletion, whatever ids are passed, so the next onUpdate starts a
     * new loop.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Log.d(tag, "onDeleted()")
        updateInProgress = false
        isWide = false
    }

    override fun onEnabled(context: Context) {
        Log.d(tag, "onEnabled()")
    }

    override fun onDisabled(context: Context) {
        Log.d(tag, "onDisabled()")
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {

        Log.d(tag, "onAppWidgetOptionsChanged()")

        val options = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        // A min width above 250 dp counts as wide: 251 gives true, 250 gives false.
        isWide = minWidth > 250


        Log.d(tag, "minWidth = $minWidth , minHeight = $minHeight")

        // Refreshes only the widget whose options changed, in a scope on the main dispatcher.
        CoroutineLauncher.launch(CdmaSignalChecks.createScope(CoroutineDispatchers.Main), null, null, { WidgetOneShotRefresher(context, appWidgetManager, appWidgetId).run() }, 3)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super dispatches the broadcast to onUpdate, onDeleted and the other callbacks before the
        // log line.
        super.onReceive(context, intent)

        Log.d(tag, "onReceive()")
    }

}
