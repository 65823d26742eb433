package x

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * A press on a clickable node reported to its interaction source (the body of Compose foundation's
 * handlePressInteraction, under R8's name): the press at [position] is emitted, and when the
 * pointer goes up it is released, or cancelled when the gesture was cancelled. A press that ends
 * before its emission ran is emitted and released at once.
 */
class d_2(
    private val scope: z.h1,
    private val position: Long,
    private val source: MutableInteractionSource,
    private val node: j_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val emitJob = coroutineScope.launch {
            val press = PressInteraction.Press(offset())
            source.emit(press)
            node.pressInteraction = press
        }
        val released = scope.tryAwaitRelease()
        if (emitJob.isActive) {
            emitJob.cancelAndJoin()
            if (released) {
                val press = PressInteraction.Press(offset())
                source.emit(press)
                source.emit(PressInteraction.Release(press))
            }
        } else {
            node.pressInteraction?.let { press ->
                source.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
            }
        }
        node.pressInteraction = null
    }

    /** The packed position as an Offset: x in the high 32 bits, y in the low. */
    private fun offset() = Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt()))
}
