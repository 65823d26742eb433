package input

import app.ui.panel.ActivePanelState

/** A toggle's click: calls the node's callback with the opposite of its current value ([kind] 7, the only one the code builds). */
class InputHandler(val node: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        val panel = node as ActivePanelState
        panel.callback.invoke(!panel.active)
    }
}
