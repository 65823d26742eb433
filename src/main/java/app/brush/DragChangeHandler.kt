/*
 * Each horizontal drag event becomes a slider fraction. The width is unpacked from the high 32
 * bits of the shared size ref, and the result is pushed into the shared ColorPickerState with its
 * change flag set to true.
 */
package app.brush

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * Maps the pointer's x position on the slider to a value in 0..1; mode 0 updates the alpha,
 * any other mode the brightness.
 */
class DragChangeHandler(
    private val brush: ImageBitmap?,
    private val sizeRef: Ref.LongRef,
    private val state: ColorPickerState,
    private val mode: Int
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        when (mode) {
            0 -> {
                // Only the pointer's absolute x is used; dragAmount is ignored.
                val drag = change.position.x
                val clamped = if (brush == null) {
                    // The width is read from the ref on each event, so a resize between events is
                    // picked up.
                    drag.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                } else {
                    drag.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                }
                // Example: on a 200 px slider, an x of 250 clamps to 200 and gives 1.0, while an x
                // of 50 gives 0.25.
                state.updateAlpha((clamped / (sizeRef.element shr 32).toInt()).coerceIn(0f, 1f), true)
            }
            else -> {
                val drag = change.position.x
                val clamped = if (brush == null) {
                    drag.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                } else {
                    drag.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                }
                // Same mapping as the alpha branch, but the result goes to the brightness.
                state.updateBrightness((clamped / (sizeRef.element shr 32).toInt()).coerceIn(0f, 1f), true)
            }
        }
    }
}
