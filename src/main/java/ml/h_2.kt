package ml

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * R8's bucket of small app lambdas; [kind] selects the body. Kind 11, a text field's keyboard
 * action, moves the focus of [first] (a FocusManager) on to the next field down. Kind 5 is kotlinx.serialization's
 * ObjectSerializer descriptor builder (the library's own lambda for the serializer [first]): it gives the builder
 * [scope] the object's annotations.
 */
class h_2(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            5 -> @Suppress("UNCHECKED_CAST") (
                Class.forName("kotlinx.serialization.internal.ObjectSerializer\$descriptor\$2\$1")
                    .getDeclaredConstructor(Class.forName("kotlinx.serialization.internal.ObjectSerializer"))
                    .apply { isAccessible = true }.newInstance(first) as (Any?) -> Any?
            ).invoke(scope)
            11 -> (first as FocusManager).moveFocus(FocusDirection.Down)
        }
        return Unit
    }
}
