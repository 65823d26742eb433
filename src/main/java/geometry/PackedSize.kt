package geometry

/** Compose geometry's Size, made from its packed Long. */
typealias PackedSize = androidx.compose.ui.geometry.Size
