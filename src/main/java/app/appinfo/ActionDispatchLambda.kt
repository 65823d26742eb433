/*
 * Turns a sheet's network selection and name into a launched coroutine. The block is chosen by
 * pathNode, and both blocks get the same handler, selection, name and view model.
 */
package app.appinfo

import app.functional.PlanEventCoroutine
import app.home.DataUsageViewModel
import app.model.NetworkSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.internal.p4_2

/**
 * Handles a sheet selection by launching the coroutine that matches [pathNode].
 */
class ActionDispatchLambda(
    private val pathNode: Int,
    private val handler: p4_2,
    private val coroutineScope: CoroutineScope,
    private val appInfoViewModel: DataUsageViewModel
) : (NetworkSelection?, String?) -> Unit {
    override fun invoke(selection: NetworkSelection?, name: String?) {
        // Only 0 selects ExecuteActionSuspend; every other value, including negatives, goes to
        // PlanEventCoroutine.
        when (pathNode) {
            0 -> coroutineScope.launch(block = ExecuteActionSuspend(handler, selection, name, appInfoViewModel))
            else -> coroutineScope.launch(block = PlanEventCoroutine(handler, selection, name, appInfoViewModel))
        }
    }
}
