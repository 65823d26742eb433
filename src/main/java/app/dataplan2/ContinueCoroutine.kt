package app.dataplan2

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The add-or-edit plan screen's continue: the form's plan is checked and stored (SavePlanDetailsJob), then [onDone]
 * runs. [continuation] is the place lowered code gives the block's continuation (null there).
 */
internal class ContinueCoroutine(
    private val viewModel: ZenvoZaAppsViewModel,
    private val context: Context,
    private val onDone: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SavePlanDetailsJob(viewModel, context) { onDone() }.invoke()
    }
}
