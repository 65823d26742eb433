package v

import androidx.compose.ui.layout.Placeable

/**
 * R8's bucket of small placement lambdas: [placeable] placed at the origin; kind 10 places it
 * relative to the layout direction (a text field at its minimum size), the others as it is.
 */
class a0_2(private val placeable: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as Placeable.PlacementScope) {
            if (kind == 10) (placeable as Placeable).placeRelative(0, 0) else (placeable as Placeable).place(0, 0)
        }
        return Unit
    }
}
