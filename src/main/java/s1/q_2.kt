package s1

/** R8's name for Compose UI's Brush. */
typealias q_2 = androidx.compose.ui.graphics.Brush
