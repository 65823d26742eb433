/*
 * Forwards all seven arguments positionally and unchanged to showDataPlanList in the order that
 * function takes them. It adds no layout of its own.
 */
package app.dataplan

import androidx.compose.runtime.Composable
import app.compose2.showDataPlanList
import homestate.TopApps
import homestate.TotalUsage

@Composable
fun DataUsageContentLambda(
    spacing: Float,
    usage: TotalUsage,
    items: List<TopApps>,
    onClick: () -> Unit,
    titleRes: Int,
    loading: Boolean,
    onSelect: (Int) -> Unit,
) {
    showDataPlanList(spacing, usage, items, onClick, titleRes, loading, onSelect)
}
