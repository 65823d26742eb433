/*
 * Captures every argument of one FloatingActionButton call so that the call can be repeated with a
 * fresh composer. Invoking it replays that call with the same captured values, in the same order.
 */
package app.compose.internal

import graphics.Shape
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.updateChangedFlags
import ui.Modifier

/** Restart lambda that re-invokes the floating button with the captured arguments. */
class ContentLambda(
    val onClickLabel: () -> Any?,
    val role: Modifier,
    val onLongClickLabel: InteractionSource,
    val indication: Shape,
    val interactionSource: Long,
    val contentColor: Long,
    val shape: FabElevation,
    val itemsScope: (Any?, Any?) -> Any?,
    val extraContentCount: Int,
    val extraFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is not used. The flags come from extraContentCount with
        // bit 0 forced on, run through updateChangedFlags, and extraFlags is forwarded as is.
        FloatingActionButton(
            onClickLabel,
            role,
            onLongClickLabel,
            indication,
            interactionSource,
            contentColor,
            shape,
            itemsScope,
            composer,
            updateChangedFlags(extraContentCount or 1),
            extraFlags,
        )
    }
}
