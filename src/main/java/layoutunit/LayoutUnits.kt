package layoutunit

/** Compose UI's IntSize, boxed. */
typealias IntSizeValue = androidx.compose.ui.unit.IntSize

/** Compose UI's IntOffset, boxed. */
typealias IntOffsetValue = androidx.compose.ui.unit.IntOffset

/** Compose UI's LayoutDirection. */
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
