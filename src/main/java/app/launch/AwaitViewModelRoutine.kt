/*
 * Collects the view model's dataFlowAlias with collectLatest, so a newer value cancels handling of
 * the older one.
 */
package app.launch

import kotlinx.coroutines.flow.collectLatest
import oh.mypackage.hasnoname.AskPermissions

class AwaitViewModelRoutine(private val permissions: AskPermissions) {

    suspend operator fun invoke() {
        val cm = permissions.mainViewModel

        cm.dataFlowAlias.collectLatest(ViewModelBlockM(permissions))
    }
}
