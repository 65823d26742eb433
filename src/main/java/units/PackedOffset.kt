package units

/** Compose UI's IntSize, boxed; packedValue is its packed width and height. */
typealias PackedOffset = androidx.compose.ui.unit.IntSize
