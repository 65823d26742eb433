package lambdas

import layout.PlacedItem
import layout.PlacingScope
import ui.widget.AnimatedIndicatorNode

/** Places the switch thumb at its animated offset, or at [offset] while it has no offset animation. */
class ThumbPlacement(
    val placeable: PlacedItem,
    val node: AnimatedIndicatorNode,
    val offset: Float,
) : (PlacingScope) -> Unit {
    override fun invoke(scope: PlacingScope) {
        val x = (node.startAnimation?.currentValue() as Float?)?.toInt() ?: offset.toInt()
        scope.placeRelative(placeable.placeable, x, 0)
    }
}
