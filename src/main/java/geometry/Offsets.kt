package geometry

import androidx.compose.ui.geometry.Offset

/** Compose geometry's Offset accessors, as lowered code calls them. */
object Offsets {
    /** offset.x */
    @JvmStatic
    fun x(offset: Offset): Float = offset.x

    /** offset.y */
    @JvmStatic
    fun y(offset: Offset): Float = offset.y
}
