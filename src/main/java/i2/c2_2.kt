package i2

/** R8's name for Compose UI's TraversableNode.TraverseDescendantsAction. */
typealias c2_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
