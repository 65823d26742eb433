package pointer

/** Compose UI's PointerInputChange. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
