package g2

/** R8's name for Compose UI's LayoutCoordinates. */
typealias w_2 = androidx.compose.ui.layout.LayoutCoordinates
