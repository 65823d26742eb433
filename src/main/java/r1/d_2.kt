package r1

/** R8's name for Compose UI's Rect. */
typealias d_2 = androidx.compose.ui.geometry.Rect
