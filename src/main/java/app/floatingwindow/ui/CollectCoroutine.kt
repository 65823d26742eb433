package app.floatingwindow.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import services.SyncManager

internal class CollectCoroutine(
    val context: Context,
    val syncManager: SyncManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the apps list is loaded again (notifying); the supplied scope is never used.
        syncManager.loadAppsList(context, true)
    }
}
