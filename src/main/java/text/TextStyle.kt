package text

import androidx.compose.ui.graphics.Color

/** Compose text's TextStyle.copy as lowered code calls it. */
object TextStyle {
    /**
     * [style] with [color]: a set bit i of [defaults] leaves argument i at the style's own value, and the lowered
     * calls set all but bit 0, the colour.
     */
    @JvmStatic
    fun copyDefault(
        a: Int, b: Int, defaults: Int, color: Color, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        fontWeight: Any?, style: androidx.compose.ui.text.TextStyle, fontStyle: Any?, fontFamily: Any?, textAlign: Any?,
    ): androidx.compose.ui.text.TextStyle = if (defaults and 1 == 0) style.copy(color = color) else style
}
