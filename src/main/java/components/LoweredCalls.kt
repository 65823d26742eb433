package components

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import colorpicker.ColorPickerController
import runtime.Composer
import runtime.loweredAs
import runtime.runComposable
import ui.Modifier

/** The runtime's invalidApplier: a layout node under a composer whose applier can't hold it. */
fun invalidApplier() = androidx.compose.runtime.invalidApplier()

/**
 * Material's Card as lowered code calls it: modifier, shape, background colour, elevation and a compiled
 * `@Composable () -> Unit`; bit 3 of [defaults] leaves the elevation at Material's default.
 */
fun Card(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    elevation: Float,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = color,
        elevation = if (defaults and 0x8 != 0) 1.dp else elevation.dp,
        content = loweredAs<@Composable () -> Unit>(content),
    )
}

/**
 * The colour picker's alpha slider as lowered code calls it: ComposeUtils.ColorSlider (colorpicker-compose's AlphaSlider),
 * a null paint standing for the library's default paint.
 */
fun AlphaSlider(
    modifier: Modifier, controller: ColorPickerController, borderRadius: Float, borderSize: Float, borderColor: Long,
    wheelImageBitmap: androidx.compose.ui.graphics.ImageBitmap?, wheelRadius: Float, wheelColor: Long, wheelAlpha: Float,
    wheelPaint: Paint?, tileOddColor: Long, tileEvenColor: Long, tileSize: Float, initialColor: Color?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = app.core2.ComposeUtils.ColorSlider(
    modifier, controller, borderRadius, borderSize, borderColor, wheelImageBitmap, wheelRadius, wheelColor, wheelAlpha,
    wheelPaint ?: Paint(), tileOddColor, tileEvenColor, tileSize, initialColor, composer, changed, changed1,
    if (wheelPaint == null) defaults or 512 else defaults,
)
