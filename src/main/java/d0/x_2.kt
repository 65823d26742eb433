package d0

import androidx.compose.ui.layout.Placeable

/**
 * A lazy list's measured item (Compose foundation's LazyListMeasuredItem, internal there) under R8's
 * name: [a] places it in the list's placement scope.
 */
interface x_2 {
    fun a(scope: Placeable.PlacementScope)
}
