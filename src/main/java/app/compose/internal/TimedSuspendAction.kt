package app.compose.internal

import coroutines.CoroutineScope

/** Coroutine block that animates [owner] to the given value. */
class TimedSuspendAction(val owner: AnimatedValue, val duration: Float) : suspend (CoroutineScope) -> Unit {
    /**
     * The duration value is passed as the target argument of animateTo.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.animateTo(duration)
    }
}
