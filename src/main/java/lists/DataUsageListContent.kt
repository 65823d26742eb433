package lists

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.content.AppNavController
import app.dataplan.DataUsageListItemContent
import app.dataplan.DataUsageViewModel
import homestate.HomeScreenState
import navigation.NavController
import runtime.loweredAs
import unnamed.DataPlanSectionItems

/**
 * The usage screen's list content (kind 1, the one the code builds): the home list's item, DataUsageListItemContent
 * (the banner, the usage card for [usage]'s totals, the ad and the speed section, [spacing] dp apart), then the plan
 * section (DataPlanSectionItems' item case over [usage]'s plans).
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
        scope.item { DataUsageListItemContent(usage, spacing, context!!, viewModel, navController as AppNavController) }
        scope.item(content = loweredAs<@Composable LazyItemScope.() -> Unit>(DataPlanSectionItems(usage, context, navController as m5.c0_2, 5)))
    }
}
