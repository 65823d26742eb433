package pointer

/** Compose UI's PointerInputScope (a pointer input block's receiver), under the name the code uses. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
