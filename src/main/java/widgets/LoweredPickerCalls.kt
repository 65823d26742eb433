package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import colorpicker.ColorEnvelope
import colorpicker.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import runtime.Composer
import runtime.loweredAs
import runtime.runComposable
import ui.Modifier

/**
 * The colour picker's HSV wheel (colorpicker-compose's HsvColorPicker) as lowered code calls it; a set bit i of
 * [defaults] leaves parameter i at the library's default.
 */
fun ColorPicker(
    modifier: Modifier, controller: ColorPickerController, wheelImageBitmap: ImageBitmap?,
    drawOnPosSelected: (DrawScope.() -> Unit)?, drawDefaultWheelIndicator: Boolean,
    onColorChanged: (Any?) -> Any?, initialColor: Color?,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    HsvColorPicker(
        modifier = modifier,
        controller = controller,
        wheelImageBitmap = if (defaults and 4 != 0) null else wheelImageBitmap,
        drawOnPosSelected = if (defaults and 8 != 0) null else drawOnPosSelected,
        drawDefaultWheelIndicator = if (defaults and 16 != 0) (defaults and 8 != 0 || drawOnPosSelected == null) else drawDefaultWheelIndicator,
        onColorChanged = { envelope: ColorEnvelope -> onColorChanged(envelope) },
        initialColor = if (defaults and 64 != 0) null else initialColor,
    )
}

/** The colour picker's brightness slider (colorpicker-compose's BrightnessSlider) as lowered code calls it. */
fun BrightnessSlider(
    modifier: Modifier, controller: ColorPickerController, borderRadius: Float, borderSize: Float, borderColor: Long,
    wheelImageBitmap: ImageBitmap?, wheelRadius: Float, wheelColor: Long, wheelAlpha: Float, wheelPaint: Paint?,
    initialColor: Color?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer, changed) {
    val wheel = if (defaults and 128 != 0) Color.White else Color(wheelColor.toULong())
    val alpha = if (defaults and 256 != 0) 1.0f else wheelAlpha
    com.github.skydoves.colorpicker.compose.BrightnessSlider(
        modifier = if (defaults and 1 != 0) Modifier else modifier,
        controller = controller,
        borderRadius = if (defaults and 4 != 0) 6.dp else borderRadius.dp,
        borderSize = if (defaults and 8 != 0) 5.dp else borderSize.dp,
        borderColor = if (defaults and 16 != 0) Color.LightGray else Color(borderColor.toULong()),
        wheelImageBitmap = if (defaults and 32 != 0) null else wheelImageBitmap,
        wheelRadius = if (defaults and 64 != 0) 12.dp else wheelRadius.dp,
        wheelColor = wheel,
        wheelAlpha = alpha,
        wheelPaint = if (defaults and 512 != 0 || wheelPaint == null) Paint().also { it.color = wheel; it.alpha = alpha } else wheelPaint,
        initialColor = if (defaults and 1024 != 0) null else initialColor,
    )
}

/** Navigation Compose's LocalOwnersProvider (the entry's lifecycle, view-model store and saved state) with its composer. */
fun LocalOwnersProvider(
    entry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: Any,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    entry.LocalOwnersProvider(saveableStateHolder, loweredAs<@Composable () -> Unit>(content))
}
