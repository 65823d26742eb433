package y0

/** R8's name for the Compose runtime's Composer. */
typealias o_2 = androidx.compose.runtime.Composer
