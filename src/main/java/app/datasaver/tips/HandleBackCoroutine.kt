package app.datasaver.tips

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The tips screen's back while its tips are still loading: the back ([onBack], the screen's pop) runs on the main
 * thread once the view model's scope reaches it. [continuation] is the place lowered code gives the block's continuation.
 */
class HandleBackCoroutine(
    private val viewModel: DataSavingTipsViewModel,
    private val onBack: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { onBack() }
    }
}
