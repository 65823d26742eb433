package lists

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.analytics.Analytics
import app.dataplan.DataUsageContent
import app.dataplan.DataUsageViewModel
import coroutines.sync.DispatchLambda
import homestate.HomeScreenState
import navigation.NavController

/**
 * The usage screen's list content (kind 1, the one the code builds): its usage card for [usage]'s totals,
 * [spacing] dp between its parts, whose period selector loads the picked period's totals
 * (DispatchLambda kind 14) and whose click opens that period's data usage screen, as the home card's does.
 */
class DataUsageListContent(
    private val usage: HomeScreenState,
    private val spacing: Float,
    private val context: Context?,
    private val viewModel: DataUsageViewModel,
    private val navController: NavController,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val total = usage.totalUsage
        scope.item {
            DataUsageContent(
                onClick = {
                    context?.let { Analytics.logEvent(it, "home_usage_breakdown_clicked", null) }
                    navController.navigate("data_usage_screen?interval_id=" + total.intervalId) {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                },
                spacing = spacing,
                titleRes = total.intervalId,
                onSelect = { DispatchLambda(viewModel, 14).invoke(it) },
                usage = total,
                loading = usage.showTotalUsageLoading,
                items = total.topAppsList,
            )
        }
    }
}
