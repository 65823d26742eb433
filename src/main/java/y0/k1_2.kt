package y0

/** R8's name for the Compose runtime's IntState. */
typealias k1_2 = androidx.compose.runtime.IntState
