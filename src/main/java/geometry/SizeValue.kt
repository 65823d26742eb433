package geometry

import androidx.compose.ui.geometry.Size

/** Compose geometry's Size, packed in a Long. */
object SizeValue {
    /** Size's equals. */
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = Size(a) == Size(b)

    @JvmStatic
    fun width(size: Long): Float = Size(size).width

    @JvmStatic
    fun height(size: Long): Float = Size(size).height
}
