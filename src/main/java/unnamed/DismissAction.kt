package unnamed

import androidx.compose.runtime.MutableState

/**
 * A menu's dismiss action, the same action as [ToggleAction] (its modes 4 and 9 set the flag false), made
 * for a Boolean flag: the flag is the same state object, which ToggleAction holds as a state of any value.
 */
@Suppress("UNCHECKED_CAST")
fun DismissAction(flag: MutableState<Boolean>, mode: Int): ToggleAction = ToggleAction(flag as MutableState<Any?>, mode)
