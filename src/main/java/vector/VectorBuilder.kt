@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** Compose UI's ImageVector. */
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector

/**
 * androidx.compose.ui.graphics.vector.ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
 * autoMirror), sizes in dp and the tint packed in a long; bit 5 of [defaults] leaves the tint unspecified, bit 6 the
 * blend mode SrcIn, bit 7 autoMirror false.
 */
fun VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
): androidx.compose.ui.graphics.vector.ImageVector.Builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
    name = name,
    defaultWidth = defaultWidth.dp,
    defaultHeight = defaultHeight.dp,
    viewportWidth = viewportWidth,
    viewportHeight = viewportHeight,
    tintColor = if ((defaults and 0x20) != 0) Color.Unspecified else Color(tintColor.toULong()),
    tintBlendMode = if ((defaults and 0x40) != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
    autoMirror = if ((defaults and 0x80) != 0) false else autoMirror,
)

/** androidx.compose.ui.graphics.vector.ImageVector.Builder's members as lowered code calls them. */
object VectorBuilder {
    /**
     * builder.addPath(pathData, fill = fill), the path's other arguments at their defaults (the fill type NonZero,
     * no name, no stroke, full alpha): bit 1 of [defaults] stands for the fill type's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addPath(builder: androidx.compose.ui.graphics.vector.ImageVector.Builder, pathData: List<*>, fill: Brush?, defaults: Int): androidx.compose.ui.graphics.vector.ImageVector.Builder =
        builder.addPath(pathData = pathData as List<PathNode>, fill = fill)
}
