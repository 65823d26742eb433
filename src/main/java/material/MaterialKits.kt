package material

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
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
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.compose.internal.p6_2
import runtime.loweredAs
import runtime.runComposable

/** Material 3's Text as lowered code calls it. */
object TextKit {
    /** Text(text...), in p6_2.b's lowered form (colours and text units packed in longs, bit i of defaults for parameter i). */
    @JvmStatic
    fun Text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = p6_2.b(
        text!!, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    /**
     * Text(annotatedText...) in the same lowered form, with inlineContent (parameter 15) before onTextLayout (16)
     * and style (17).
     */
    @JvmStatic
    fun AnnotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        Text(
            text = text,
            modifier = if (default(1)) Modifier else modifier!!,
            color = if (default(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (default(4)) null else fontStyle,
            fontWeight = if (default(5)) null else fontWeight,
            fontFamily = if (default(6)) null else fontFamily,
            letterSpacing = if (default(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (default(8)) null else textDecoration,
            textAlign = if (default(9)) null else textAlign,
            lineHeight = if (default(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default(11)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = if (default(12)) true else softWrap,
            maxLines = if (default(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default(14)) 1 else minLines,
            inlineContent = if (default(15)) mapOf() else inlineContent!!,
            onTextLayout = if (default(16)) ({}) else onTextLayout!!,
            style = if (default(17)) androidx.compose.material3.LocalTextStyle.current else style!!,
        )
    }

    /** A packed TextUnit: its unit in bits 32-39 (1 sp, 2 em, 0 unspecified), its value in the low 32 bits. */
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** TextOverflow by its value: 2 ellipsis, 3 visible, else clip. */
    fun textOverflow(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}

/** Material 3's Icon as lowered code calls it. */
object IconKit {
    /** Icon(painter, contentDescription, modifier, tint); bit 2 of [defaults] leaves the modifier empty. */
    @JvmStatic
    fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { Icon(painter, contentDescription, if ((defaults and 4) != 0) Modifier else modifier!!, tint) }

    /** The same Icon, the tint packed in a long. */
    @JvmStatic
    fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        painterIcon(painter, contentDescription, modifier, Color(tint.toULong()), composer, changed, defaults)

    /** Icon(imageVector, contentDescription, modifier, tint); bit 2 of [defaults] leaves the modifier empty. */
    @JvmStatic
    fun vectorIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { Icon(imageVector, contentDescription, if ((defaults and 4) != 0) Modifier else modifier!!, tint) }
}

/** Material 3's IconButton as lowered code calls it. */
object IconButtonKit {
    /**
     * IconButton(onClick, modifier, enabled, colors = iconButtonColors(contentColor), content): the content colour
     * [contentColor] is set, and bit i of [defaults] leaves parameter i at its default (1 modifier, 2 enabled,
     * 3 the container colour, 5 the disabled content colour, 6 the interaction source).
     */
    @JvmStatic
    fun IconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean?, containerColor: Any?, contentColor: Color,
        disabledContentColor: Long, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        androidx.compose.material3.IconButton(
            onClick = onClick,
            modifier = if ((defaults and 2) != 0) Modifier else modifier!!,
            enabled = if ((defaults and 4) != 0) true else enabled!!,
            colors = if ((defaults and 0x20) != 0) IconButtonDefaults.iconButtonColors(contentColor = contentColor)
            else IconButtonDefaults.iconButtonColors(contentColor = contentColor, disabledContentColor = Color(disabledContentColor.toULong())),
            interactionSource = if ((defaults and 0x40) != 0) null else interactionSource,
            content = loweredAs(content),
        )
    }
}

/** Material 3's LinearProgressIndicator as lowered code calls it. */
object ProgressKit {
    /**
     * LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap), the stroke cap as its value
     * (0 Butt, 1 Round, 2 Square) and the colours packed in longs; bits 2 and 3 of [defaults] leave the colours
     * at the indicator's defaults.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun LinearProgress(progress: Float, strokeCap: Int, changed: Int, defaults: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) =
        runComposable(composer, changed) {
            LinearProgressIndicator(
                progress = progress,
                modifier = modifier,
                color = if ((defaults and 4) != 0) androidx.compose.material3.ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
                trackColor = if ((defaults and 8) != 0) androidx.compose.material3.ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
                strokeCap = when (strokeCap) {
                    1 -> StrokeCap.Round
                    2 -> StrokeCap.Square
                    else -> StrokeCap.Butt
                },
            )
        }
}
