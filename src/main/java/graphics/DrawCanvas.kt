package graphics

/** Compose UI's Canvas. */
typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
