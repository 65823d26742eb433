package app.compose.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * R8's name for a Material 3 tooltip's scale effect (a LaunchedEffect block): the scale [animatable] runs to 1 in
 * [spec] while [visible], else back to 0.8. [continuation] is the place lowered code gives the effect's continuation
 * (null there; the runtime starts the block itself).
 */
class s5_2(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(if (visible) 1f else 0.8f, spec)
    }
}
