@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.NodeCoordinator

/** A coordinator's draw (kind 7): draws its draw modifiers on the canvas, inside the given layer. */
class DrawLambda(
    private val coordinator: NodeCoordinator,
    private val canvas: Canvas,
    private val layer: GraphicsLayer?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        coordinator.drawContainedDrawModifiers(canvas, layer)
    }
}
