package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** R8's name for Compose foundation's BackgroundKt and ClickableKt; only the members the code calls. */
object a_2 {
    /** background(color, shape), the colour packed in a long */
    @JvmStatic
    fun e(modifier: Modifier?, color: Long, shape: Shape?): Modifier = modifier!!.background(Color(color.toULong()), shape!!)

    /** clickable(enabled, onClick) with bit 0 of [defaults] for enabled's default (true) and bit 1 for the role's (none). */
    @JvmStatic
    fun j(modifier: Modifier, enabled: Boolean, role: androidx.compose.ui.semantics.Role?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            role = if (defaults and 2 != 0) null else role,
            onClick = { onClick() },
        )

    /** [j] with an action declared over Kotlin's JVM function interface (kotlin.jvm.functions.Function0). */
    @JvmStatic
    @JvmName("jAction")
    fun j(modifier: Modifier, enabled: Boolean, role: androidx.compose.ui.semantics.Role?, onClick: kotlin.jvm.functions.Function0<*>, defaults: Int): Modifier =
        j(modifier, enabled, role, { onClick.invoke() }, defaults)

    /** background(color, shape), the colour as a Color */
    @JvmStatic
    fun e(modifier: Modifier?, color: Color, shape: Shape?): Modifier = modifier!!.background(color, shape!!)

    /** background(color, shape), the colour as Color's packed value */
    @JvmStatic
    fun e(modifier: Modifier?, color: ULong, shape: Shape?): Modifier = modifier!!.background(Color(color), shape!!)
}
