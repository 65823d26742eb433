package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * The remove-plan sheet's task: the plan whose id the view model holds is deleted and the rest analysed again
 * (PlanAnalysisCoroutine). [continuation] is the place lowered code gives the block's continuation (null there).
 */
class UsageRefreshTask(private val viewModel: PlanViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlanAnalysisCoroutine(viewModel).invoke()
    }
}
