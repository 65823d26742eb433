package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// A state's value under the accessor names the lowered code here calls it by.

internal fun <T> State<T>.getValue(): T = value

internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
