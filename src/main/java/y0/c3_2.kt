package y0

/** R8's name for the Compose runtime's MutableIntState. */
typealias c3_2 = androidx.compose.runtime.MutableIntState
