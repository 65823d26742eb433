package g2

/** R8's name for Compose UI's Placeable.PlacementScope. */
typealias b1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
