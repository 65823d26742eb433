package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose UI's DrawScope draw calls with their default arguments, as lowered code makes them. */
object DrawingDefaults {
    /**
     * DrawScope.drawRect(brush, topLeft, size, alpha, style) with packed topLeft and size; bit 8 of
     * [defaults] leaves alpha at its default (1).
     */
    @JvmStatic
    fun drawRectangle(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawingStyle, defaults: Int) {
        scope.drawRect(brush, Offset(topLeft), Size(size), if (defaults and 8 != 0) 1f else alpha, style)
    }
}
