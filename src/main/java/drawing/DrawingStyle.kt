package drawing

/** Compose UI's DrawStyle (fill or stroke) of a draw call. */
typealias DrawingStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
