package app.probe

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import oh.mypackage.hasnoname.R
import widgetdata.LoadedView

object ProbeUtils {
    /** Fills the plan widget's wide or narrow layout from the plan summary and shows it. */
    @JvmStatic
    fun updateWidgetWithPlan(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, view: LoadedView, isWide: Boolean) {
        val views = RemoteViews(
            context.packageName,
            if (isWide) R.layout.app_widget_with_plan_wide else R.layout.app_widget_with_plan
        )
        views.setTextViewText(R.id.widget_plan_title, view.title.ifEmpty { context.getString(R.string.widget_no_plan) })
        views.setTextViewText(R.id.widget_plan_subtitle, view.subtitle)
        views.setTextViewText(R.id.widget_plan_usage, context.getString(R.string.widget_plan_used, view.usage, view.limit))
        views.setTextViewText(R.id.widget_plan_remaining, context.getString(R.string.widget_remaining, view.remaining))
        views.setProgressBar(R.id.widget_plan_progress, 100, view.percent, false)
        views.setDisplayedChild(R.id.widget_flipper, view.currentDisplayedChildIndex)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
