package saveable

/** The runtime's SaveableStateHolder. */
typealias SaveableStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
