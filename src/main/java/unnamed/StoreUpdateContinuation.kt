/*
 * Suspending callback that ignores its scope and calls `c()` on the wrapped store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import app.compose.internal.p4_2
import p0.c

class StoreUpdateContinuation(
    private val store: p4_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.c()
    }
}
