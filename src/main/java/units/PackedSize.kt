package units

/** Compose UI's IntOffset, boxed. */
typealias PackedSize = androidx.compose.ui.unit.IntOffset
