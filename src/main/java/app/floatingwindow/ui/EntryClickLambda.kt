package app.floatingwindow.ui

import androidx.compose.runtime.MutableState
import app.entries.DataToggle

/**
 * A checkable dropdown item's click: the entry [index] of [list] (a DataToggle) and its shown state [valueState] are
 * turned over, the menu ([menuState]) closes and [onItemSelected] gets the list. [context] and [labelState] are the
 * item's other captures.
 */
class EntryClickLambda(
    private val index: Int,
    private val context: Any?,
    private val labelState: Any?,
    private val valueState: MutableState<*>,
    private val menuState: MutableState<*>,
    private val list: List<*>,
    private val onItemSelected: (Any?) -> Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val entry = list[index] as DataToggle
        entry.enabled = !entry.enabled
        (valueState as MutableState<Any?>).value = entry.enabled
        (menuState as MutableState<Any?>).value = false
        onItemSelected(list)
        return Unit
    }
}
