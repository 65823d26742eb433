package nodes

/** Compose UI's ContentDrawScope: a draw modifier's scope, which draws the content with drawContent. */
typealias NodeCanvasScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
