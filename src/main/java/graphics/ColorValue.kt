package graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color, seen as the packed Long the lowered code holds (an instance boxes one); only the members the code calls. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /** Color.Black, packed. */
        @JvmField
        val defaultColor: Long = Color.Black.value.toLong()

        /** Color.Unspecified, packed. */
        @JvmField
        val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

        /** Color.Transparent, packed. */
        @JvmField
        val transparent: Long = Color.Transparent.value.toLong()

        /** The packed value of a boxed Color (Color's value, which lowered code reads as a field). */
        @JvmStatic
        fun of(color: Any?): Long = (color as Color).value.toLong()

        /** Color's equals on two packed values. */
        @JvmStatic
        fun same(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    }
}
