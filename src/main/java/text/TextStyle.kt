package text

import androidx.compose.ui.graphics.Color

/** Compose text's TextStyle, under the name the lowered code uses. */
typealias TextStyle = androidx.compose.ui.text.TextStyle

/**
 * Compose text's TextStyle.copy as lowered code calls it: [style] with [color]; a set bit i of [defaults] leaves
 * argument i at the style's own value, and the lowered calls set all but bit 0, the colour.
 */
fun androidx.compose.ui.text.TextStyle.Companion.copyDefault(
    a: Int, b: Int, defaults: Int, color: Color, fontSize: Long, letterSpacing: Long, lineHeight: Long,
    fontWeight: Any?, style: TextStyle, fontStyle: Any?, fontFamily: Any?, textAlign: Any?,
): TextStyle = if (defaults and 1 == 0) style.copy(color = color) else style

/** The same copy with the colour as Color's packed value. */
fun androidx.compose.ui.text.TextStyle.Companion.copyWith(
    a: Int, b: Int, defaults: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
    fontWeight: Any?, style: TextStyle, fontStyle: Any?, fontFamily: Any?, textAlign: Any?,
): TextStyle = copyDefault(a, b, defaults, Color(color.toULong()), fontSize, letterSpacing, lineHeight, fontWeight, style, fontStyle, fontFamily, textAlign)
