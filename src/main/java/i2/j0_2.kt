package i2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

/**
 * R8's name for Compose UI's LayoutNodeDrawScope (internal there), the scope a node's content is
 * drawn in: [b] draws the content, and the property [b] is its canvas scope, whose members stand
 * under their short names. The build marks the real LayoutNodeDrawScope as implementing this
 * interface (build/ComposeBridges.java), so the scope a draw lambda gets casts to it.
 */
interface j0_2 {
    /** drawContent() */
    fun b() = (this as ContentDrawScope).drawContent()

    /** The layout direction the content is drawn in. */
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection get() = (this as DrawScope).layoutDirection

    /** The canvas scope the drawing goes to. */
    val b: CanvasScope get() = CanvasScope(this as DrawScope)

    /** A draw scope's centre and draw context under their short names (x0 center, c drawContext). */
    class CanvasScope(private val scope: DrawScope) {
        /** The centre, packed (x in the high 32 bits, y in the low). */
        fun x0(): Long = pack(scope.center.x, scope.center.y)

        /** The drawing's size. */
        fun g(): Size = scope.size

        @JvmField
        val c = Context(scope.drawContext)
    }

    /** A draw context under short names: d size, a() canvas, h(size) set size, a transform. */
    class Context(private val context: DrawContext) {
        /** The size, packed (width in the high 32 bits, height in the low). */
        fun d(): Long = pack(context.size.width, context.size.height)

        fun a(): CanvasOps = CanvasOps(context.canvas)

        fun h(size: Long) {
            context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
        }

        @JvmField
        val a = Transform(context.transform)
    }

    /** A canvas's save (p) and restore (g). */
    class CanvasOps(private val canvas: Canvas) {
        fun p() = canvas.save()

        fun g() = canvas.restore()
    }

    /** A draw transform's scale (b) around a packed pivot. */
    class Transform(private val transform: DrawTransform) {
        fun b(scaleX: Float, scaleY: Float, pivot: Long) =
            transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot shr 32).toInt()), Float.fromBits(pivot.toInt())))
    }

    companion object {
        private fun pack(high: Float, low: Float): Long = (high.toBits().toLong() shl 32) or (low.toBits().toLong() and 0xFFFFFFFFL)
    }
}
