package runtime

import androidx.compose.runtime.MutableState

/** A snapshot state (Compose's mutableStateOf) under the name the menu's view model holds it by. */
class StateCell(state: MutableState<Any?>) : MutableValue, MutableState<Any?> by state
