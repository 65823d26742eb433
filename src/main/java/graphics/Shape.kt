package graphics

/** Compose UI's Shape, under the name the lowered code uses. */
typealias Shape = androidx.compose.ui.graphics.Shape
