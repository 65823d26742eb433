package app.functions

/** R8's name for Compose UI's WindowInfo. */
typealias q3_2 = androidx.compose.ui.platform.WindowInfo
