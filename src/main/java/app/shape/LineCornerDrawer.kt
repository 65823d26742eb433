/*
 * Makes a square corner by drawing a line to the rectangle's corner point instead of cutting it.
 */
package app.shape

import android.graphics.Path

object LineCornerDrawer : CornerDrawer {
    override fun addCorner(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        corner: Corner,
        path: Path
    ) {
        // TopLeft given (0, 10, 10, 0) draws a line to (0, 0).
        when (corner) {
            Corner.TopLeft -> path.lineTo(left, bottom)
            Corner.TopRight -> path.lineTo(right, top)
            Corner.BottomRight -> path.lineTo(left, bottom)
            Corner.BottomLeft -> path.lineTo(right, top)
        }
    }
}
