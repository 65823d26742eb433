/*
 * Appends a quarter-circle arc for one corner to a path: (left, top) is the arc's start point and
 * (right, bottom) its end point, and each case mirrors them into the bounding box of a circle
 * whose radius is the corner size.
 */
package app.shape

import android.graphics.Path
import android.graphics.RectF

object ArcCornerDrawer  : CornerDrawer {
    /**
     * Shared by every call and overwritten each time.
     */
    val rect = RectF()

    override fun addCorner(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        corner: Corner,
        path: Path
    ) {
        val startAngle = when (corner) {
            Corner.TopLeft -> {
                // With start (0, 10) and end (10, 0), the box becomes (0, 0, 20, 20) and the arc
                // sweeps from 180 to 270 degrees.
                rect.set(left, bottom, 2 * right - left, 2 * top - bottom); 180f
            }
            Corner.TopRight -> {
                rect.set(2 * left - right, top, right, 2 * bottom - top); 270f
            }
            Corner.BottomRight -> {
                rect.set(2 * right - left, 2 * top - bottom, left, bottom); 0f
            }
            Corner.BottomLeft -> {
                rect.set(right, 2 * bottom - top, 2 * left - right, top); 90f
            }
        }

        path.arcTo(rect, startAngle, 90f)
    }
}
