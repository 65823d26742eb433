package state

import androidx.compose.ui.state.ToggleableState

/** Compose UI's ToggleableState, under the name the code uses; [toggleable] is the real state. */
enum class ToggleState(val toggleable: ToggleableState) {
    On(ToggleableState.On),
    Off(ToggleableState.Off),
    Indeterminate(ToggleableState.Indeterminate),
}
