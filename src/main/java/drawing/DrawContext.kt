package drawing

/** Compose UI's DrawContext: a draw scope's canvas, size and transform. */
typealias DrawContext = androidx.compose.ui.graphics.drawscope.DrawContext
