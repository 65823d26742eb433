package app.floatingwindow.ui

import android.content.Context
import app.dataplan2.ZenvoZaAppsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The plan form's zero-rated apps step's refresh: the installed apps are listed again, the plan's zero-rated ones
 * checked (ZenvoZaAppsViewModel.loadAppsList). [continuation] is the place lowered code gives the block's continuation.
 */
internal class RefreshCoroutine(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val viewModel: ZenvoZaAppsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadAppsList(context, false)
    }
}
