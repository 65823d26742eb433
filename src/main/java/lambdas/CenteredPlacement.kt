package lambdas

import layout.PlacedItem
import layout.PlacingScope
import kotlin.math.roundToInt

/** Placement block that places [placeable] centered in a [width] x [height] layout ([kind] 4, the only one the code builds). */
class CenteredPlacement(
    val width: Int,
    val placeable: PlacedItem,
    val height: Int,
    val kind: Int,
) : (PlacingScope) -> Unit {
    override fun invoke(scope: PlacingScope) {
        val x = ((width - placeable.width) / 2f).roundToInt()
        val y = ((height - placeable.height) / 2f).roundToInt()
        scope.place(placeable.placeable, x, y)
    }
}
