package g2

/** R8's name for Compose UI's SubcomposeLayoutState. */
typealias l1_2 = androidx.compose.ui.layout.SubcomposeLayoutState
