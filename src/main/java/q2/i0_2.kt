package q2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * R8's name for Compose UI's TextStyle. Lowered code makes one through the companion (colours and
 * text units packed in longs, and a mask whose bit i stands for the default of parameter i:
 * 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight), and casts a
 * style to this type to read [a]: the build marks TextStyle with it (build/ComposeBridges.java).
 */
interface i0_2 {
    /** The style's SpanStyle (spanStyle). */
    val a: androidx.compose.ui.text.SpanStyle get() = (this as TextStyle).spanStyle

    companion object {
        /** TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight). */
        operator fun invoke(
            color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
            fontStyle: Any?, unused: Int, lineHeight: Long, defaults: Int,
        ): TextStyle {
            fun default(index: Int) = defaults and (1 shl index) != 0
            return TextStyle(
                color = if (default(0)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (default(1)) TextUnit.Unspecified else textUnit(fontSize),
                fontWeight = if (default(2)) null else fontWeight,
                fontFamily = if (default(5)) null else fontFamily,
                letterSpacing = if (default(7)) TextUnit.Unspecified else textUnit(letterSpacing),
                lineHeight = if (default(17)) TextUnit.Unspecified else textUnit(lineHeight),
            )
        }

        /** [style] copied with [color] (the one parameter bit 0 of [defaults] leaves unset). */
        @JvmStatic
        fun b(
            a: Int, b: Int, defaults: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
            fontWeight: Any?, style: TextStyle, fontFamily: Any?, fontStyle: Any?, textAlign: Any?,
        ): TextStyle = style.copy(color = Color(color.toULong()))

        /** [b] with the colour as a Color. */
        @JvmStatic
        fun b(
            a: Int, b: Int, defaults: Int, color: Color, fontSize: Long, letterSpacing: Long, lineHeight: Long,
            fontWeight: Any?, style: TextStyle, fontFamily: Any?, fontStyle: Any?, textAlign: Any?,
        ): TextStyle = style.copy(color = color)

        /** A packed TextUnit: its unit in bits 32-39 (1 sp, 2 em, 0 unspecified), its value in the low 32 bits. */
        private fun textUnit(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed and 0xFF00000000L) {
                0x100000000L -> value.sp
                0x200000000L -> value.em
                else -> TextUnit.Unspecified
            }
        }
    }
}
