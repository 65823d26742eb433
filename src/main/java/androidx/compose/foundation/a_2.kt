package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import runtime.runComposable

/** R8's name for Compose foundation's BackgroundKt, ClickableKt, BorderKt, CanvasKt and ImageKt; only the members the code calls. */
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

    /** Canvas(modifier, onDraw), the draw block as lowered code holds it */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Canvas(modifier, runtime.loweredAs<(DrawScope) -> Unit>(onDraw)) }

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); bit i of [defaults]
     * leaves parameter i at its default (2 modifier, 3 alignment, 4 contentScale, 5 alpha, 6 colorFilter).
     */
    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if ((defaults and 4) != 0) Modifier else modifier!!,
            alignment = if ((defaults and 8) != 0) Alignment.Center else alignment!!,
            contentScale = if ((defaults and 0x10) != 0) ContentScale.Fit else contentScale!!,
            alpha = if ((defaults and 0x20) != 0) 1f else alpha,
            colorFilter = if ((defaults and 0x40) != 0) null else colorFilter,
        )
    }

    /** border(width, color, shape), the width in dp */
    @JvmStatic
    fun f(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)
}
