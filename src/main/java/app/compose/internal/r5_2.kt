package app.compose.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * R8's name for a Material 3 tooltip's fade effect (a LaunchedEffect block): the alpha [animatable] runs to 1 in
 * [spec] while [visible], else to 0, after which [onDismiss] runs. [continuation] is the place lowered code gives the
 * effect's continuation (null there; the runtime starts the block itself).
 */
class r5_2(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val spec: AnimationSpec<Float>,
    private val onDismiss: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) {
            animatable.animateTo(1f, spec)
        } else {
            animatable.animateTo(0f, spec)
            onDismiss()
        }
    }
}
