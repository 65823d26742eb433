package v1

/** R8's name for Compose UI's GraphicsLayer. */
typealias b_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
