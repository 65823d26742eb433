/*
 * Runs the same toggle-or-toast logic as ToggleItemAction, but as a Boolean callback that never
 * calls canToggleItem. It reads allowedState as it stands, so that state must be set beforehand,
 * for example by a ToggleItemAction that shares it.
 */
package app.floatingwindow.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import model.DataToggle
import oh.mypackage.hasnoname.R

class ToggleItemHandler(
    val index: Int,
    val context: Context,
    val allowedState: MutableState<Boolean>,
    val checkedState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val items: List<DataToggle>,
    val onItemsChanged: (List<DataToggle>) -> Unit
) : Function1<Boolean, Unit> {
    // The passed value is ignored; the stored state is toggled instead.
    override fun invoke(p1: Boolean) {
        if (allowedState.value) {
            checkedState.value = !checkedState.value
            // Mutates the shared element in place before notifying with the same list;
            // visibleState is cleared only when the toggle happens.
            items[index].isChecked = checkedState.value
            onItemsChanged(items)
            visibleState.value = false
        } else {
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.atleast_one_item_needs),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
