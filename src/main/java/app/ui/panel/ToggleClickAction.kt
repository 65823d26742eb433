package app.ui.panel

import functions.Callback
import functions.ModifierProvider

/** A toggle's click made with its value at the time: calls [onValueChange] with the opposite of [value] ([kind] 0, the only one the code builds). */
class ToggleClickAction(val onValueChange: ModifierProvider, val value: Boolean, val kind: Int) : Callback {
    override fun invoke() {
        onValueChange.invoke(!value)
    }
}
