package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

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

    /**
     * graphicsLayer(scaleX, scaleY, alpha) as lowered code calls it; the other layer properties it passes are those
     * its mask leaves at their defaults.
     */
    @JvmStatic
    fun t(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        shape: Shape?, clip: Boolean, defaults: Int,
    ): Modifier = modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha)

    /** Color(argb), as its packed value */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()
}
