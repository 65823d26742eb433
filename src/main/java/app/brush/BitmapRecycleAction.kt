/*
 * On each nonzero size this builds a new ARGB bitmap that fills the slider. It paints a
 * checkerboard across the bitmap, then a rounded rectangle with the given paint on top. The bitmap
 * and the packed size are then published through the two shared Ref holders. Drawing and gesture
 * code read both refs, so the two are replaced together in one call.
 */
package app.brush

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class BitmapRecycleAction(
    private val density: Density,
    private val firstColor: Color,
    private val secondColor: Color,
    private val bitmapRef: Ref.ObjectRef<ImageBitmap?>,
    private val sizeRef: Ref.LongRef,
    private val tileSize: Dp,
    private val cornerRadius: Float,
    private val paint: Paint
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // A size with zero width or height is skipped, so the previous bitmap and size stay in
        // place; an Android bitmap cannot be created with a zero dimension.
        val safeSize = size.takeIf { it.width != 0 && it.height != 0 }
        if (safeSize != null) {
            val checkerboard = CheckerboardDrawable(with(density) { tileSize.toPx() }, firstColor, secondColor)
            // The old bitmap is recycled before the new one is allocated, to free its native
            // memory. Anything still holding the old reference must not draw it after this point.
            bitmapRef.element?.asAndroidBitmap()?.recycle()
            val width = safeSize.width
            val height = safeSize.height
            val bitmap = ImageBitmap(width, height, ImageBitmapConfig.Argb8888)
            val canvas = Canvas(bitmap)
            // Bounds are set to the full bitmap, though the drawable's draw fills the whole canvas
            // clip regardless.
            checkerboard.setBounds(0, 0, canvas.nativeCanvas.width, canvas.nativeCanvas.height)
            checkerboard.draw(canvas.nativeCanvas)
            // This is drawn after the checkerboard, so the paint is composited over the pattern.
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)
            bitmapRef.element = bitmap
            // Width in the high 32 bits, height in the low 32 bits.
            sizeRef.element = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
        }
    }
}
