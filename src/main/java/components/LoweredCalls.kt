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
 * The colour picker's alpha slider (colorpicker-compose's AlphaSlider) as lowered code calls it; a set bit i of
 * [defaults] leaves parameter i at the library's default.
 */
fun AlphaSlider(
    modifier: Modifier, controller: ColorPickerController, borderRadius: Float, borderSize: Float, borderColor: Long,
    wheelImageBitmap: androidx.compose.ui.graphics.ImageBitmap?, wheelRadius: Float, wheelColor: Long, wheelAlpha: Float,
    wheelPaint: Paint?, tileOddColor: Long, tileEvenColor: Long, tileSize: Float, initialColor: Color?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer, changed) {
    val wheel = if (defaults and 128 != 0) Color.White else Color(wheelColor.toULong())
    val alpha = if (defaults and 256 != 0) 1.0f else wheelAlpha
    com.github.skydoves.colorpicker.compose.AlphaSlider(
        controller = controller,
        modifier = if (defaults and 1 != 0) Modifier else modifier,
        borderRadius = if (defaults and 4 != 0) 6.dp else borderRadius.dp,
        borderSize = if (defaults and 8 != 0) 5.dp else borderSize.dp,
        borderColor = if (defaults and 16 != 0) Color.LightGray else Color(borderColor.toULong()),
        wheelImageBitmap = if (defaults and 32 != 0) null else wheelImageBitmap,
        wheelRadius = if (defaults and 64 != 0) 12.dp else wheelRadius.dp,
        wheelColor = wheel,
        wheelAlpha = alpha,
        wheelPaint = if (defaults and 512 != 0 || wheelPaint == null) Paint().also { it.color = wheel; it.alpha = alpha } else wheelPaint,
        tileOddColor = if (defaults and 1024 != 0) Color(0xFFFFFFFF) else Color(tileOddColor.toULong()),
        tileEvenColor = if (defaults and 2048 != 0) Color(0xFFCBCBCB) else Color(tileEvenColor.toULong()),
        tileSize = if (defaults and 4096 != 0) 12.dp else tileSize.dp,
        initialColor = if (defaults and 8192 != 0) null else initialColor,
    )
}
