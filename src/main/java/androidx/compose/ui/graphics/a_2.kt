package androidx.compose.ui.graphics

/** Compose graphics' Color boxing under its R8 name. */
object a_2 {
    /** The Color of a packed color value. */
    @JvmStatic
    fun E(value: Long): Color = Color(value.toULong())

    /** Color's luminance, of a packed colour. */
    @JvmStatic
    fun v(value: Long): Float = Color(value.toULong()).luminance()

    /** RectF.toComposeRect */
    @JvmStatic
    fun H(rect: android.graphics.RectF): androidx.compose.ui.geometry.Rect = rect.toComposeRect()
}
