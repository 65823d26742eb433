@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q2

import androidx.compose.ui.text.TextRange

/** R8's name for Compose UI's TextRange as lowered code holds it: [a] is the packed range. */
@JvmInline
value class h0_2(val a: Long) {
    companion object {

        /** Whether two packed ranges are equal. */
        @JvmStatic
        fun a(packed: Long, other: Long): Boolean = packed == other

        /** Whether the packed range is collapsed (start equals end). */
        @JvmStatic
        fun b(packed: Long): Boolean = TextRange(packed).collapsed

        /** The packed range's min (the lesser of start and end). */
        @JvmStatic
        fun e(packed: Long): Int = TextRange(packed).min

        /** The packed range's max (the greater of start and end). */
        @JvmStatic
        fun d(packed: Long): Int = TextRange(packed).max

        /** The packed range's length (max - min). */
        @JvmStatic
        fun c(packed: Long): Int = TextRange(packed).length
    }
}
