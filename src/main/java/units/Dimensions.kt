package units

import androidx.compose.ui.unit.sp

/** Compose UI's units, packed as lowered code holds them. */
object Dimensions {
    /** value.sp */
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue
}
