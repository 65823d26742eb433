package app.core2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import oh.mypackage.hasnoname.R
import widgetdata.ViewSnapshot

object ComposeUtils {
    /** Fills the usage widget's wide or narrow layout with today's use and its parts and shows it. */
    @JvmStatic
    fun updateWidgetWithoutPlan(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, snapshot: ViewSnapshot, isWide: Boolean) {
        val views = RemoteViews(
            context.packageName,
            if (isWide) R.layout.app_widget_without_plan_wide else R.layout.app_widget_without_plan
        )
        views.setTextViewText(R.id.widget_total_usage, snapshot.totalUsage)
        views.setTextViewText(R.id.widget_wifi_usage, snapshot.wifiSlice.usage)
        views.setProgressBar(R.id.widget_wifi_progress, 100, snapshot.wifiSlice.percent, false)
        views.setTextViewText(R.id.widget_mobile_usage, snapshot.mobileSlice.usage)
        views.setProgressBar(R.id.widget_mobile_progress, 100, snapshot.mobileSlice.percent, false)
        views.setTextViewText(R.id.widget_other_usage, snapshot.otherSlice.usage)
        views.setProgressBar(R.id.widget_other_progress, 100, snapshot.otherSlice.percent, false)
        views.setDisplayedChild(R.id.widget_flipper, snapshot.currentDisplayedChildIndex)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
