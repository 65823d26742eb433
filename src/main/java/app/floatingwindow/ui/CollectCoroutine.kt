package app.floatingwindow.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import services.SyncManager

class CollectCoroutine(
    val context: Context,
    val syncManager: SyncManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until sync returns; the supplied scope is never used.
        syncManager.sync(context, true)
    }
}
