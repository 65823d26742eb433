package layer

/** Compose UI's GraphicsLayer. */
typealias GraphicsLayer = androidx.compose.ui.graphics.layer.GraphicsLayer
