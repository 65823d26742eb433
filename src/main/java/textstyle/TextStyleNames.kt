package textstyle

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints

/** Compose text's TextAlign of its value (3 Center...), as lowered code boxes it. */
fun TextAlignment(value: Int): TextAlign = TextAlignValue(value)

/** Compose text's TextOverflow, its values as ints (1 Clip, 2 Ellipsis, 3 Visible). */
object Overflows {
    /** overflow == other */
    @JvmStatic
    fun isSame(overflow: Int, other: Int): Boolean = overflow == other
}

/** Compose UI's Constraints factory that text layout uses, the result packed in a long (Constraints' value). */
object ConstraintsFactory {
    /** Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight) */
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight).value
}
