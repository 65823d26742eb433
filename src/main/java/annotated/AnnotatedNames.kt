@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package annotated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import textstyle.TextAlignValue

/** Compose text's AnnotatedString.Builder. */
typealias AnnotatedBuilder = androidx.compose.ui.text.AnnotatedString.Builder

/** Compose text's TextStyle. */
typealias TextStyle = androidx.compose.ui.text.TextStyle

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight) as lowered code builds
 * it: text units packed in longs, the alignment as its int, and bit i of [defaults] standing for the default of
 * TextStyle's parameter i (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign,
 * 17 lineHeight). [other] is one of the parameters between letterSpacing and textAlign that every call leaves at
 * its default.
 */
fun TextStyle(
    color: Color, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    @Suppress("UNUSED_PARAMETER") other: Any?, textAlign: Int, lineHeight: Long, defaults: Int,
): TextStyle {
    fun default(index: Int) = defaults and (1 shl index) != 0
    return TextStyle(
        color = if (default(0)) Color.Unspecified else color,
        fontSize = if (default(1)) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (default(2)) null else fontWeight,
        fontFamily = if (default(5)) null else fontFamily,
        letterSpacing = if (default(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        textAlign = if (default(15)) TextAlign.Unspecified else TextAlignValue(textAlign),
        lineHeight = if (default(17)) TextUnit.Unspecified else TextUnit(lineHeight),
    )
}

/** SpanStyle's copy as lowered code calls it. */
object SpanStyles {
    /** style.copy(fontWeight = weight); the lowered calls set every bit of [defaults] but 2, the weight. */
    @JvmStatic
    fun withWeight(style: SpanStyle, weight: FontWeight?, @Suppress("UNUSED_PARAMETER") defaults: Int): SpanStyle =
        style.copy(fontWeight = weight)
}
