/*
 * The constructor builds a bitmap of two by two tiles once and installs it as a repeating
 * BitmapShader on a private paint. Each draw is then a single drawPaint that tiles the pattern
 * across the canvas. Alpha and colour filter changes go to that same paint, so they affect every
 * later draw.
 */
package app.brush

import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.Paint as ComposePaint

/**
 * Drawable that fills its bounds with a repeating two-colour checkerboard whose squares are
 * tileSize pixels wide.
 */
class CheckerboardDrawable(tileSize: Float, color1: Color, color2: Color) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        // The pattern spans two tiles per side. tileSize is truncated before it is doubled, so a
        // 12.7 px tile gives a 24 px square bitmap.
        val size = tileSize.toInt() * 2
        val bitmap = ImageBitmap(size, size, ImageBitmapConfig.Argb8888)
        val canvas = ComposeCanvas(bitmap)
        val p = ComposePaint().also { pn ->
            pn.style = PaintingStyle.Fill
            pn.isAntiAlias = true
            pn.color = color1
        }
        // color1 fills the top-left and bottom-right tiles.
        canvas.drawRect(Rect(0f + 0f, 0f + 0f, tileSize + 0f, tileSize + 0f), p)
        canvas.drawRect(Rect(0f + tileSize, 0f + tileSize, tileSize + tileSize, tileSize + tileSize), p)
        // The same paint is reused with color2 for the bottom-left and top-right tiles.
        p.color = color2
        canvas.drawRect(Rect(0f + 0f, 0f + tileSize, tileSize + 0f, tileSize + tileSize), p)
        canvas.drawRect(Rect(0f + tileSize, 0f + 0f, tileSize + tileSize, tileSize + 0f), p)
        // REPEAT on both axes tiles the pattern from the canvas origin, not from the drawable's
        // bounds.
        it.shader = BitmapShader(bitmap.asAndroidBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }
    override fun getOpacity(): Int = -1
    /**
     * This fills the entire current clip of the canvas and ignores getBounds(), so callers limit
     * the area through the canvas itself.
     */
    override fun draw(canvas: Canvas) { canvas.drawPaint(paint) }
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(cf: ColorFilter?) { paint.colorFilter = cf }
}
