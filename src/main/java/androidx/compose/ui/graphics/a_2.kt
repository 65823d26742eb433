package androidx.compose.ui.graphics

/** Compose graphics' Color boxing under its R8 name. */
object a_2 {
    /** The Color of a packed color value. */
    @JvmStatic
    fun E(value: Long): Color = Color(value.toULong())

    /** Color(argb), as its packed value */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()
}
