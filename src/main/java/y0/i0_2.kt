package y0

/** R8's name for the Compose runtime's ControlledComposition. */
typealias i0_2 = androidx.compose.runtime.ControlledComposition
