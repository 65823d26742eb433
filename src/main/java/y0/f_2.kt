package y0

/** R8's name for the Compose runtime's Applier. */
typealias f_2<N> = androidx.compose.runtime.Applier<N>
