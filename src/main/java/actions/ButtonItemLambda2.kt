package actions

import functions.Callback
import runtime.MutableState

/**
 * A screen's back action (kind 3, the one built): the flag [state] that lets the top bar go back is cleared, then
 * [callback] leaves (as vm.ResetInfoDialogAction does for the app-info screen).
 */
class ButtonItemLambda2(private val kind: Int, private val state: MutableState<Any?>, private val callback: Callback) : Callback {
    override fun invoke() {
        state.value = false
        callback()
    }
}
