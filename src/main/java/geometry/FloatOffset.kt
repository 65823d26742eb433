package geometry

/** Compose geometry's Offset, boxed; packedValue is its packed x and y. */
typealias FloatOffset = androidx.compose.ui.geometry.Offset
