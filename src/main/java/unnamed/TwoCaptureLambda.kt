@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

/**
 * R8's bucket of small lambdas over two captured values; [kind] selects the body. Kind 0 is a plan row's edit: the
 * plan form opens for the plan [second] (its id as the route's edit_plan_id) on the nav controller [first]. Kind 8
 * is a text field magnifier's centre: the selection manager [first] at the magnifier's size in [second].
 */
class TwoCaptureLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (first as androidx.navigation.NavController)
            .navigate("add_or_edit_data_plan_screen?edit_plan_id=" + (second as ui.ListItem).planId)
        else -> calculateSelectionMagnifierCenterAndroid(first as TextFieldSelectionManager, (second as State<IntSize>).value)
    }
}
