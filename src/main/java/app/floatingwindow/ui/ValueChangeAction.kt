package app.floatingwindow.ui

import androidx.compose.runtime.MutableState

// Variant 0 passes the state as an Int, any other variant as a "#"-prefixed string.
class ValueChangeAction(
    val onValue: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            // Variant 0 truncates via toInt; other variants throw on a null or non-String state.
            0 -> onValue((state.value as Number).toInt())
            else -> onValue("#" + (state.value as String))
        }
    }
}
