package compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's `mutableStateOf` under the name and parameter name the floating window's view-model calls. */
fun <T> createSnapshotState(initialValue: T): MutableState<T> = mutableStateOf(initialValue)
