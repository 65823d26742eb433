package app.ui.content

/** R8's name for Compose foundation's WindowInsets. */
typealias u1_2 = androidx.compose.foundation.layout.WindowInsets
