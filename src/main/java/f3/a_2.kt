@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f3

import androidx.compose.ui.unit.Constraints

/**
 * R8's name for Compose UI's Constraints: [a] is the packed value of a boxed Constraints cast to this type (the
 * build marks Constraints with it, build/ComposeBridges.java); the companion reads packed constraints.
 */
interface a_2 {
    val a: Long get() = (this as Any as Constraints).value

    companion object {
        /** The largest width the packed constraints allow (maxWidth). */
        @JvmStatic
        fun h(constraints: Long): Int = Constraints(constraints).maxWidth

        /** minWidth */
        @JvmStatic
        fun j(constraints: Long): Int = Constraints(constraints).minWidth

        /** minHeight */
        @JvmStatic
        fun i(constraints: Long): Int = Constraints(constraints).minHeight

        /** maxHeight */
        @JvmStatic
        fun g(constraints: Long): Int = Constraints(constraints).maxHeight

        /**
         * copy(minWidth, maxWidth, minHeight, maxHeight) of the packed constraints, bits 0 to 3 of [defaults]
         * standing for each bound kept as it is.
         */
        @JvmStatic
        fun a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
            val c = Constraints(constraints)
            return c.copy(
                minWidth = if (defaults and 1 != 0) c.minWidth else minWidth,
                maxWidth = if (defaults and 2 != 0) c.maxWidth else maxWidth,
                minHeight = if (defaults and 4 != 0) c.minHeight else minHeight,
                maxHeight = if (defaults and 8 != 0) c.maxHeight else maxHeight,
            ).value
        }
    }
}
