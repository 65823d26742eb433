package app.core2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.resources.AppColors
import oh.mypackage.hasnoname.R
import widgetdata.ViewSnapshot

/**
 * The app's shared composables and widget drawing; only the members the code calls.
 */
object ComposeUtils {
    /** A card in the app's card surface colour, with [content] inside it. */
    @Composable
    fun ContentCard(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
        Card(
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = AppColors.cardSurface),
        ) {
            Box { content() }
        }
    }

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
