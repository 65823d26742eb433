package app.compose.internal

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import material.TextKit
import runtime.runComposable

/** R8's name for Material 3's TextKt; only the members the code calls. */
object p6_2 {
    /**
     * Text as lowered code calls it: colours and text units packed in longs, and bit i of [defaults]
     * standing for the default of parameter i (0 text ... 16 style).
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        Text(
            text = text,
            modifier = if (default(1)) Modifier else modifier!!,
            color = if (default(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default(3)) TextUnit.Unspecified else TextKit.textUnit(fontSize),
            fontStyle = if (default(4)) null else fontStyle,
            fontWeight = if (default(5)) null else fontWeight,
            fontFamily = if (default(6)) null else fontFamily,
            letterSpacing = if (default(7)) TextUnit.Unspecified else TextKit.textUnit(letterSpacing),
            textDecoration = if (default(8)) null else textDecoration,
            textAlign = if (default(9)) null else textAlign,
            lineHeight = if (default(10)) TextUnit.Unspecified else TextKit.textUnit(lineHeight),
            overflow = if (default(11)) TextOverflow.Clip else TextKit.textOverflow(overflow),
            softWrap = if (default(12)) true else softWrap,
            maxLines = if (default(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default(14)) 1 else minLines,
            onTextLayout = if (default(15)) null else onTextLayout,
            style = if (default(16)) LocalTextStyle.current else style!!,
        )
    }

    /** Text in a style, as source-level callers give it. */
    @androidx.compose.runtime.Composable
    fun b(text: String, style: TextStyle) = Text(text = text, style = style)
}
