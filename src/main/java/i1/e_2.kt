package i1

/** R8's name for the Compose runtime's SaveableStateHolder. */
typealias e_2 = androidx.compose.runtime.saveable.SaveableStateHolder
