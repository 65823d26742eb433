package layout

/** Compose UI's Placeable (a measured child), under the name the code uses. */
typealias PlaceableNode = androidx.compose.ui.layout.Placeable
