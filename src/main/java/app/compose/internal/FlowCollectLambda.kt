package app.compose.internal

import gestures.detectTaps
import pointer.PointerScope

/** Pointer input block that runs [element] on tap. */
class FlowCollectLambda(
    val element: () -> Any?,
) : suspend (PointerScope) -> Unit {
    /**
     * Suspends inside detectTaps for as long as this pointer input block runs. Each tap runs
     * element through ActionLambda.
     */
    override suspend fun invoke(scope: PointerScope) {
        detectTaps(scope, ActionLambda(element, 1))
    }
}
