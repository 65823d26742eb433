package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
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

    /** drawBehind(onDraw), the draw block as lowered code holds it */
    @JvmStatic
    fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(runtime.loweredAs<(DrawScope) -> Unit>(onDraw))
}
