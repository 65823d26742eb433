package graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color, seen as the packed Long the lowered code holds; only the members the code calls. */
object ColorValue {
    /** Color's equals on two packed values. */
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
}
