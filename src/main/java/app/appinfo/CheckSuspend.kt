package app.appinfo

import kotlinx.coroutines.CoroutineScope
import app.compose.internal.p4_2

/**
 * Calls handler.c() when it is launched in a coroutine scope.
 */
class CheckSuspend(
    private val handler: p4_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.c()
    }
}
