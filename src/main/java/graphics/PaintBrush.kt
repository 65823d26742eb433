package graphics

/** Compose UI's Brush. */
typealias PaintBrush = androidx.compose.ui.graphics.Brush
