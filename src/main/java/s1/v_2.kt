package s1

import androidx.compose.ui.graphics.Color

/**
 * R8's name for Compose UI's Color, whose packed value R8's code reads as a field: [a] reads it from
 * a boxed Color; [f] is Color.White, packed.
 */
object v_2 {
    @JvmStatic
    fun a(color: Any?): Long = (color as Color).value.toLong()

    @JvmField
    val f: Long = Color.White.value.toLong()

    /** Color.Transparent: the app-usage screen's ad banner background, as the plan list's banner has it. */
    val l: Color = Color.Transparent

    /** Color.copy(alpha = [alpha]), packed. */
    @JvmStatic
    fun b(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()
}
