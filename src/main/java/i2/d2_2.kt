package i2

/** R8's name for Compose UI's TraversableNode. */
typealias d2_2 = androidx.compose.ui.node.TraversableNode
