package app.shape

import android.graphics.Path

/**
 * Adds one corner of a shape's outline to [path], which already sits at the corner's entry point
 * (left, top); the corner ends at its exit point (right, bottom).
 */
interface CornerDrawer {
    fun addCorner(left: Float, top: Float, right: Float, bottom: Float, corner: Corner, path: Path)
}
