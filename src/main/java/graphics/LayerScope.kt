package graphics

/** Compose UI's GraphicsLayerScope, the receiver of a graphics layer block. */
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
