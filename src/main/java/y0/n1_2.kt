package y0

/** R8's name for the Compose runtime's MutableState. */
typealias n1_2<T> = androidx.compose.runtime.MutableState<T>
