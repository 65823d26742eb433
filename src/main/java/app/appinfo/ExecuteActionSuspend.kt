/*
 * Coroutine block that awaits handler.b(). If both the selection and the name are present, it then
 * sends them to the view model as a LoadNetworkAction.
 */
package app.appinfo

import app.home.DataUsageViewModel
import app.model.LoadNetworkAction
import app.model.NetworkSelection
import kotlinx.coroutines.CoroutineScope
import app.compose.internal.p4_2

// Runs the sheet state's suspend call, then reports the chosen option
class ExecuteActionSuspend(
    private val handler: p4_2,
    private val pkgInfo: NetworkSelection?,
    private val pkgName: String?,
    private val appInfoViewModel: DataUsageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.b()
        
        // If either value is null, only the handler call runs and the view model is not refreshed.
        if (pkgInfo != null && pkgName != null) {
            appInfoViewModel.refreshData(
                LoadNetworkAction(pkgInfo, pkgName)
            )
        }
    }
}
