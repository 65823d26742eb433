package ml

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * R8's bucket of small app lambdas; [kind] selects the body. Kind 11, a text field's keyboard
 * action, moves the focus of [first] (a FocusManager) on to the next field down.
 */
class h_2(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            11 -> (first as FocusManager).moveFocus(FocusDirection.Down)
        }
        return Unit
    }
}
