package app.appinfo

import kotlinx.coroutines.CoroutineScope
import app.compose.internal.p4_2
import p0.c

/**
 * Calls handler.c() when it is launched in a coroutine scope.
 */
class CheckSuspend(
    private val handler: p4_2,
) : suspend (CoroutineScope) -> Unit {
    /** As lowered code builds it, with the block's continuation (null there; the launch starts the block itself). */
    constructor(handler: p4_2, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(handler)

    override suspend fun invoke(scope: CoroutineScope) {
        handler.c()
    }
}
