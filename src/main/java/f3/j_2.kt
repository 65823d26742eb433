@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f3

import androidx.compose.ui.unit.IntSize

/**
 * R8's name for Compose UI's IntSize: [a] is the packed value of a boxed IntSize cast to this type (the build marks
 * IntSize with it, build/ComposeBridges.java); the companion makes one from its packed value and compares two.
 */
interface j_2 {
    val a: Long get() = (this as Any as IntSize).packedValue

    companion object {
        /** IntSize(packed) */
        @JvmStatic
        operator fun invoke(packed: Long): IntSize = IntSize(packed)

        /** Whether two packed sizes are equal. */
        @JvmStatic
        fun a(size: Long, other: Long): Boolean = size == other
    }
}
