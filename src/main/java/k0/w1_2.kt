package k0

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlinx.coroutines.CoroutineScope

/**
 * R8's name for a text field cursor's blink effect (the LaunchedEffect block of foundation's cursor modifier): the
 * cursor [state] made visible and blinking. [continuation] is the place lowered code gives the effect's continuation
 * (always null there; the runtime starts the block itself).
 */
class w1_2(private val state: Any, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (state as CursorAnimationState).snapToVisibleAndAnimate()
    }
}
