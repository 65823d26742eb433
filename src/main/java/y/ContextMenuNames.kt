@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package y

import androidx.compose.foundation.contextmenu.ContextMenuKey
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupPositionProvider

/** R8's name for Compose foundation's ContextMenuState: [a] is its status (an [l_2] while open), as a state. */
class n_2(@JvmField val state: ContextMenuState = ContextMenuState()) {
    @JvmField
    val a: State<Any> = object : State<Any> {
        override val value: Any
            get() = state.status.let { if (it is ContextMenuState.Status.Open) l_2(it.offset) else it }
    }
}

/** R8's name for ContextMenuState.Status.Open: [a] is where the menu opened. */
data class l_2(val a: Offset)

/** R8's name for foundation's ContextMenuPopupPositionProvider (internal there), built at [localPosition]. */
fun g_2(localPosition: IntOffset): PopupPositionProvider = ContextMenuPopupPositionProvider(localPosition)

/** R8's name for foundation's ContextMenuKey (private there): [a] is the key itself. */
object f_2 {
    @JvmField
    val a: Any = ContextMenuKey
}
