package v

import androidx.compose.animation.ContentTransform
import androidx.compose.ui.layout.Placeable

/**
 * R8's bucket of small placement lambdas; kind 1 (the one built here) places AnimatedContent's
 * content [second] (a Placeable) at the origin at the z-index of its transform [third].
 */
class v_2(private val kind: Int, private val second: Any?, private val third: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as Placeable.PlacementScope) {
            (second as Placeable).place(0, 0, (third as ContentTransform).targetContentZIndex)
        }
        return Unit
    }
}
