package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Compose UI text's AnnotatedString.Builder. */
typealias AnnotatedBuilder = androidx.compose.ui.text.AnnotatedString.Builder

/** Compose UI text's TextInclusionStrategy. */
typealias InclusionStrategy = androidx.compose.ui.text.TextInclusionStrategy

/**
 * SpanStyle(color, fontSize, fontWeight), the others left at their defaults, as R8's code builds it
 * (packed colour and sizes; the remaining arguments are the defaults' placeholders).
 */
@Suppress("UNUSED_PARAMETER")
fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, a: Any?, b: Any?, c: Any?, d: Any?, letterSpacing: Long,
    e: Any?, f: Any?, g: Any?, background: Long, h: Any?, i: Any?, defaults: Int,
): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight)

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, lineHeight), the others left at their defaults,
 * as R8's code builds it (packed colour and sizes; the remaining arguments are placeholders).
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, a: Any?, b: Int,
    lineHeight: Long, defaults: Int,
): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
    color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
    lineHeight = TextUnit(lineHeight),
)
