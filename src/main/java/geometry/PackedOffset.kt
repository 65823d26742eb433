package geometry

/** Compose geometry's Offset, boxed; packedValue is its packed x and y. */
typealias PackedOffset = androidx.compose.ui.geometry.Offset
