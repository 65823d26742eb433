/*
 * Builds and draws a rectangle outline whose four corners each have their own size and drawer.
 * Corner sizes are resolved against the shorter side and scaled by one common factor. The factor
 * comes from each side's length divided by the sum of its two corners. The path is traced
 * clockwise from the left edge, and each corner is handed to its CornerDrawer with that corner's
 * start and end points.
 */
package app.shape

import android.graphics.Paint
import android.graphics.Path
import gg.DrawContext
import app.util.AppUtils
import ng.Shape
import app.overlay.LocationFix
import kotlin.math.abs
import kotlin.math.min

data class CornerShape(
    val topStart: CornerSize,
    val topEnd: CornerSize,
    val bottomEnd: CornerSize,
    val bottomStart: CornerSize
) : Shape {
    override fun createOutline(
        context: LocationFix,
        paint: Paint,
        path: Path,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        // Throws ClassCastException unless the caller passes a DrawContext.
        val context = context as DrawContext

        context.drawState.refresh()

        val width = right - left
        val height = bottom - top

        // A zero-width or zero-height box skips building the outline and draws the path exactly as
        // it already is.
        if (width == 0f || height == 0f) {
            context.canvas.drawPath(path, paint)

            return
        }

        // min and minAll are equal whenever width and height are both positive.
        val min = abs(min(width, height))
        val minAll = min(width, height)

        val topStartPx = topStart.calculate(minAll)
        val topEndPx = topEnd.calculate(minAll)
        val bottomEndPx = bottomEnd.calculate(minAll)
        val bottomStartPx = bottomStart.calculate(minAll)

        // scale down factor
        var factor = width / (topStartPx + topEndPx).let { if (it == 0f) 1f else it }
        factor =
            min(factor, width / (bottomStartPx + bottomEndPx).let { if (it == 0f) 1f else it })
        factor = min(factor, height / (topStartPx + bottomStartPx).let { if (it == 0f) 1f else it })
        factor = min(factor, height / (topEndPx + bottomEndPx).let { if (it == 0f) 1f else it })

        factor = AppUtils.minFloat(factor, 1f)

        val topStartScaledPx = factor * topStart.calculate(min)
        val topEndScaledPx = factor * topEnd.calculate(min)
        val bottomEndScaledPx = factor * bottomEnd.calculate(min)
        val bottomStartScaledPx = factor * bottomStart.calculate(min)

        // make a path

        path.moveTo(left, top + topStartScaledPx)
        // The path is appended to, not reset, so anything it already holds is drawn as well.
        // Top-start is always treated as the left corner.
        topStart.cornerDrawer.addCorner(left, top + topStartScaledPx, left + topStartScaledPx, top, Corner.TopLeft, path)
        path.lineTo(right - topEndScaledPx, top)
        topEnd.cornerDrawer.addCorner(right - topEndScaledPx, top, right, top + topEndScaledPx, Corner.TopRight, path)
        path.lineTo(right, bottom - bottomEndScaledPx)
        bottomEnd.cornerDrawer.addCorner(right, bottom - bottomEndScaledPx, right - bottomEndScaledPx, bottom, Corner.BottomRight, path)
        path.lineTo(left + bottomStartScaledPx, bottom)
        bottomStart.cornerDrawer.addCorner(left + bottomStartScaledPx, bottom, left, bottom - bottomStartScaledPx, Corner.BottomLeft, path)
        path.close()

        context.canvas.drawPath(path, paint)
    }
}
