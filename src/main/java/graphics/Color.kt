package graphics

/** Compose's Color. */
typealias Color = androidx.compose.ui.graphics.Color
