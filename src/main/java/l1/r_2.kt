package l1

/** R8's name for Compose UI's Modifier. */
typealias r_2 = androidx.compose.ui.Modifier
