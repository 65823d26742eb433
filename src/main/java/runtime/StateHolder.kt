package runtime

/** The Compose runtime's State: a value read from a snapshot. */
typealias StateHolder<T> = androidx.compose.runtime.State<T>
