/*
 * Turns a tap position into a slider fraction. The x is clamped to the width unpacked from the
 * high 32 bits of the shared size ref, divided by that width, and the result is passed to
 * ColorPickerState with its change flag set to true.
 */
package app.brush

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.jvm.internal.Ref

/**
 * Maps a tapped x position on the slider to a value in 0..1; mode 0 updates the alpha,
 * any other mode the brightness.
 */
class PositionChangeHandler(
    private val brush: ImageBitmap?,
    private val sizeRef: Ref.LongRef,
    private val state: ColorPickerState,
    private val mode: Int
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        when (mode) {
            0 -> {
                // Only the horizontal coordinate matters; the tap's y position is ignored.
                val coord = position.x
                val clamped = if (brush == null) {
                    coord.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                } else {
                    coord.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                }
                // Example: on a 240 px slider, a tap at x 60 gives 0.25, and a tap at -10 clamps
                // to 0.
                state.updateAlpha((clamped / (sizeRef.element shr 32).toInt()).coerceIn(0f, 1f), true)
            }
            else -> {
                val coord = position.x
                val clamped = if (brush == null) {
                    coord.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                } else {
                    coord.coerceIn(0f, (sizeRef.element shr 32).toInt().toFloat())
                }
                // Same mapping as the alpha branch, but the result goes to the brightness.
                state.updateBrightness((clamped / (sizeRef.element shr 32).toInt()).coerceIn(0f, 1f), true)
            }
        }
    }
}
