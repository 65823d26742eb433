package f3

import androidx.compose.ui.unit.Constraints

/** R8's name for Compose UI's Constraints: [a] is the packed value. */
@JvmInline
value class a_2(val a: Long) {
    companion object {
        /** The largest width the packed constraints allow (maxWidth). */
        @JvmStatic
        fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    }
}
