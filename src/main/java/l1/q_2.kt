package l1

/** R8's name for Compose UI's Modifier.Node. */
typealias q_2 = androidx.compose.ui.Modifier.Node
