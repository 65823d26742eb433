package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.Context
import app.core2.ComposeUtils
import app.probe.ProbeUtils
import oh.mypackage.hasnoname.feature.menu.widget.provider.AppWidgetWithPlan
import oh.mypackage.hasnoname.feature.menu.widget.provider.AppWidgetWithoutPlan
import widgetdata.LoadedView
import widgetdata.ViewSnapshot

// Draws the widgets' RemoteViews, wide or narrow as their provider last measured.

fun updateWidgetView(context: Context, manager: AppWidgetManager, widgetId: Int, view: LoadedView) =
    ProbeUtils.updateWidgetWithPlan(context, manager, widgetId, view, AppWidgetWithPlan.isWide)

fun updateWidgetViews(widgetIds: IntArray, context: Context, manager: AppWidgetManager, view: LoadedView) {
    for (widgetId in widgetIds) updateWidgetView(context, manager, widgetId, view)
}

fun updateWidgetSnapshot(context: Context, manager: AppWidgetManager, widgetId: Int, snapshot: ViewSnapshot) =
    ComposeUtils.updateWidgetWithoutPlan(context, manager, widgetId, snapshot, AppWidgetWithoutPlan.isWide)

fun updateWidgetSnapshots(widgetIds: IntArray, context: Context, manager: AppWidgetManager, snapshot: ViewSnapshot) {
    for (widgetId in widgetIds) updateWidgetSnapshot(context, manager, widgetId, snapshot)
}
