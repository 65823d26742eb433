package material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import runtime.runComposable

/**
 * Material 3's Text, as lowered code calls it: colours, sizes and overflow packed, and a bit of
 * [defaults] per parameter (in parameter order, the text first) that leaves it at Text's default.
 */
object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        val d = Defaults(defaults)
        Text(
            text = text,
            modifier = d.or(1, Modifier) { modifier!! },
            color = d.or(2, Color.Unspecified) { Color(color.toULong()) },
            fontSize = d.or(3, TextUnit.Unspecified) { TextUnit(fontSize) },
            fontStyle = d.or(4, null) { fontStyle },
            fontWeight = d.or(5, null) { fontWeight },
            fontFamily = d.or(6, null) { fontFamily },
            letterSpacing = d.or(7, TextUnit.Unspecified) { TextUnit(letterSpacing) },
            textDecoration = d.or(8, null) { textDecoration },
            textAlign = d.or(9, null) { textAlign },
            lineHeight = d.or(10, TextUnit.Unspecified) { TextUnit(lineHeight) },
            overflow = d.or(11, TextOverflow.Clip) { overflowOf(overflow) },
            softWrap = d.or(12, true) { softWrap },
            maxLines = d.or(13, Int.MAX_VALUE) { maxLines },
            minLines = d.or(14, 1) { minLines },
            onTextLayout = d.or(15, null) { onTextLayout },
            style = d.or(16, androidx.compose.material3.LocalTextStyle.current) { style!! },
        )
    }

    /** The same for an AnnotatedString, with inline content (defaulted in every call) before onTextLayout. */
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        val d = Defaults(defaults)
        Text(
            text = text,
            modifier = d.or(1, Modifier) { modifier!! },
            color = d.or(2, Color.Unspecified) { Color(color.toULong()) },
            fontSize = d.or(3, TextUnit.Unspecified) { TextUnit(fontSize) },
            fontStyle = d.or(4, null) { fontStyle },
            fontWeight = d.or(5, null) { fontWeight },
            fontFamily = d.or(6, null) { fontFamily },
            letterSpacing = d.or(7, TextUnit.Unspecified) { TextUnit(letterSpacing) },
            textDecoration = d.or(8, null) { textDecoration },
            textAlign = d.or(9, null) { textAlign },
            lineHeight = d.or(10, TextUnit.Unspecified) { TextUnit(lineHeight) },
            overflow = d.or(11, TextOverflow.Clip) { overflowOf(overflow) },
            softWrap = d.or(12, true) { softWrap },
            maxLines = d.or(13, Int.MAX_VALUE) { maxLines },
            minLines = d.or(14, 1) { minLines },
            onTextLayout = d.or(16, {}) { onTextLayout!! },
            style = d.or(17, androidx.compose.material3.LocalTextStyle.current) { style!! },
        )
    }

    /** TextOverflow from its value (1 Clip, 2 Ellipsis, 3 Visible). */
    private fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** A default mask: [or] gives the default of a parameter whose bit is set, else its value. */
    private class Defaults(private val mask: Int) {
        inline fun <T> or(bit: Int, default: T, value: () -> T): T = if (mask and (1 shl bit) != 0) default else value()
    }
}
