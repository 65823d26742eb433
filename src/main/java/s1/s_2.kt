package s1

/** R8's name for Compose UI's Canvas. */
typealias s_2 = androidx.compose.ui.graphics.Canvas
