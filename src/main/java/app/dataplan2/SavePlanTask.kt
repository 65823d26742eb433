package app.dataplan2

import app.flags.PlanChangeFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The edit form's save (unnamed.ActionRunner kind 13) of a changed stored plan: the form's plan is stored under the
 * plan's id with its zero-rated apps, then [onDone] runs on Main. [continuation] is the place lowered code gives the
 * block's continuation (null there).
 */
internal class SavePlanTask(
    private val viewModel: ZenvoZaAppsViewModel,
    private val onDone: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val summary = viewModel.buildPlanSummary(viewModel.plan!!.planId)
        viewModel.repository.updatePlan(summary)
        viewModel.plan = summary
        viewModel.saveZenvoZaApps()
        PlanChangeFlags.plansChanged = true
        withContext(Dispatchers.Main) { onDone() }
    }
}
