/*
 * Single-argument function that, depending on mode, either draws a rectangle after the node's
 * content or places a child node at a shifted position. In the placement path, both Long fields
 * are packed pairs: the high 32 bits hold x and the low 32 bits hold y.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation.transition

import drawing.DrawingDefaults
import drawing.DrawingStyle
import graphics.PaintBrush
import kotlin.jvm.internal.Lambda
import layout.PlaceableNode
import layout.PlacingScope
import nodes.NodeCanvasScope
import offsets.IntSize
import units.PackedSize

class DrawLambda(
    val target: Any?,
    val callback: Any?,
    val mode: Int,
    val offset: Long,
    val size: Long
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        if (mode != 0) {
            val scope = receiver as NodeCanvasScope
            // Content is drawn first, so the rectangle is painted over it.
            scope.drawContent()
            DrawingDefaults.drawRectangle(
                scope,
                target as PaintBrush,
                offset,
                size,
                0.0f,
                callback as DrawingStyle,
                104
            )
            return Unit
        }
        val scope = receiver as PlacingScope
        val placeable = target as PlaceableNode
        // Adds offset and size per axis; for example, offset (10, 5) with size (3, 4) gives
        // position (13, 9).
        val position = IntSize(
            (offset shr 32).toInt() + (size shr 32).toInt(),
            (offset and 0xFFFFFFFFL).toInt() + (size and 0xFFFFFFFFL).toInt()
        )
        // preparePlacement runs before placeAt on the same node, the node's apparentOffset is
        // added to the computed position, and callback, which may be null, is passed to placeAt
        // unchanged.
        scope.preparePlacement(placeable)
        @Suppress("UNCHECKED_CAST")
        placeable.placeAt(
            PackedSize.add(position, placeable.apparentOffset),
            0.0f,
            callback as Function1<Any?, Unit>?
        )
        return Unit
    }


}
