package layout

import androidx.compose.ui.layout.Placeable

/**
 * Compose UI's Placeable.PlacementScope as the code calls it: each placement takes the child and
 * its position, with no z-index.
 */
class PlacingScope(val scope: Placeable.PlacementScope) {
    fun place(placeable: PlaceableNode, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

    fun placeRelative(placeable: PlaceableNode, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

    fun placeWithLayer(placeable: PlaceableNode, x: Int, y: Int) = with(scope) { placeable.placeWithLayer(x, y) }

    /** What each place call does before placeAt: marks a placeable placed under the scope's motion frame of reference. */
    fun preparePlacement(placeable: PlaceableNode) = PlacementScopeNames.`access$handleMotionFrameOfReferencePlacement`(scope, placeable)
}
