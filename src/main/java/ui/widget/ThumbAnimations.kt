package ui.widget

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateMeasurement
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A pressed thumb jumps to its size and place; otherwise it moves over 100 ms (material3's switch). */
private fun thumbSpec(node: AnimatedIndicatorNode): AnimationSpec<Float> =
    if (node.isLarge) SnapSpec() else TweenSpec(durationMillis = 100)

/**
 * Started when the thumb is attached: follows the presses of the node's interaction source. The
 * thumb counts as pressed (isLarge) while a press is held, and is measured again when that changes.
 */
class ThumbAttachAnimation(
    val node: AnimatedIndicatorNode,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var pressCount = 0
        node.state.source.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressCount++
                is PressInteraction.Release -> pressCount--
                is PressInteraction.Cancel -> pressCount--
            }
            val pressed = pressCount > 0
            if (node.isLarge != pressed) {
                node.isLarge = pressed
                node.invalidateMeasurement()
            }
        }
    }
}

/** Animates the thumb's size to [target] pixels, when its size animation exists. */
class ThumbSizeAnimation(
    val node: AnimatedIndicatorNode,
    val target: Float,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.sizeAnimation?.animateTo(target, thumbSpec(node))
    }
}

/** Animates the thumb's offset to [target] pixels, when its offset animation exists. */
class ThumbOffsetAnimation(
    val node: AnimatedIndicatorNode,
    val target: Float,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.startAnimation?.animateTo(target, thumbSpec(node))
    }
}
