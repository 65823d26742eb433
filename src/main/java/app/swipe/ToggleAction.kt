/*
 * Runs a callback and updates a boolean state, with mode choosing the new value and the order of
 * the two steps.
 */
package app.swipe

import y0.n1_2

class ToggleAction(
    val mode: Int,
    val state: n1_2<Boolean>,
    val onAction: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                state.value = false
                onAction()
            }

            1 -> {
                state.value = !state.value
                onAction()
            }

            // Mode 2 alone runs the callback before the update, so onAction still sees the old
            // value and the state ends true.
            2 -> {
                onAction()
                state.value = true
            }

            else -> {
                state.value = false
                onAction()
            }
        }
    }
}
