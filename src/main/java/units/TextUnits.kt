@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package units

import androidx.compose.ui.unit.sp

/** Compose's sp text units, packed in a long as lowered code passes them (TextUnit's packed value). */
object TextUnits {
    /** value.sp */
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue

    /** value.sp of a Double */
    @JvmStatic
    fun spOf(value: Double): Long = value.sp.packedValue
}
