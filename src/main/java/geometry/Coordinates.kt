package geometry

/** Compose UI's LayoutCoordinates: a laid-out node's size and position. */
typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
