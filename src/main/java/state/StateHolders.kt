package state

/** Compose's snapshot state under the names the floating window's view-model gives it. */
typealias MutableStateHolder<T> = androidx.compose.runtime.MutableState<T>

typealias ReadOnlyState<T> = androidx.compose.runtime.State<T>
