package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.drawscope.DrawScope

/** R8's name for Compose UI's drawing modifiers; only the members the code calls. */
object a_2 {
    /** clip(shape) */
    @JvmStatic
    fun b(modifier: Modifier?, shape: Shape?): Modifier = modifier!!.clip(shape!!)

    /** Modifier.rotate(degrees) */
    @JvmStatic
    fun h(degrees: Float): Modifier = Modifier.rotate(degrees)

    /** scale(scale) */
    @JvmStatic
    fun i(modifier: Modifier?, scale: Float): Modifier = modifier!!.scale(scale)

    /**
     * paint(painter, alignment, contentScale, alpha, colorFilter) with sizeToIntrinsics left at its
     * default; bits 2 and 4 of [defaults] leave alignment (Center) and alpha (1) at theirs.
     */
    @JvmStatic
    fun g(modifier: Modifier, painter: Any, alignment: Alignment?, contentScale: ContentScale, alpha: Float, colorFilter: Any?, defaults: Int): Modifier =
        modifier.paint(
            painter as Painter,
            alignment = if (defaults and 4 != 0) Alignment.Center else alignment!!,
            contentScale = contentScale,
            alpha = if (defaults and 16 != 0) 1f else alpha,
            colorFilter = colorFilter as ColorFilter?,
        )

    /** drawBehind(onDraw), the draw block as lowered code holds it */
    @JvmStatic
    fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(runtime.loweredAs<(DrawScope) -> Unit>(onDraw))
}
