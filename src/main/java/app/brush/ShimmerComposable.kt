/*
 * Re-invokes ComposeUtils.ColorSlider with the captured arguments, passing the composer it is
 * given, so the slider can be composed again with identical inputs. The key argument is ignored.
 */
package app.brush

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import app.core2.ComposeUtils

class ShimmerComposable(
    private val modifier: Modifier,
    private val state: ColorPickerState,
    private val width: Float,
    private val height: Float,
    private val startTime: Long,
    private val brush: ImageBitmap?,
    private val cornerRadius: Float,
    private val duration: Long,
    private val alpha: Float,
    private val paint: Paint,
    private val colorA: Long,
    private val colorB: Long,
    private val angle: Float,
    private val initialColor: Color?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, key: Int) {
        // The low bit of the first changed mask is set before updateChangedFlags normalises it.
        // The second mask goes through updateChangedFlags unchanged, and defaults is passed as is.
        ComposeUtils.ColorSlider(
            modifier, state, width, height, startTime, brush, cornerRadius, duration, alpha, paint,
            colorA, colorB, angle, initialColor, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
        )
    }
}
