package f3

import androidx.compose.ui.unit.IntOffset

/** R8's name for Compose UI's IntOffset; only the members the code calls. */
object h_2 {
    /** IntOffset.plus, both packed. */
    @JvmStatic
    fun c(offset: Long, other: Long): Long = (IntOffset(offset) + IntOffset(other)).packedValue
}
