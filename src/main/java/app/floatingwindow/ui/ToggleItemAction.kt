/*
 * A tap handler that asks canToggleItem whether the item at index may change and records the
 * answer in allowedState. It then either flips the item and clears visibleState, or shows a short
 * toast.
 */
package app.floatingwindow.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import model.DataToggle
import oh.mypackage.hasnoname.R
import ui.canToggleItem

class ToggleItemAction(
    val index: Int,
    val context: Context,
    val allowedState: MutableState<Boolean>,
    val checkedState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val items: List<DataToggle>,
    val onItemsChanged: (List<DataToggle>) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        allowedState.value = canToggleItem(index, items)
        if (allowedState.value) {
            checkedState.value = !checkedState.value
            // Writes into the shared list element itself, then passes that same list to
            // onItemsChanged; an index outside the list throws.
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
