package i2

/** R8's name for Compose UI's DelegatingNode. */
typealias o_2 = androidx.compose.ui.node.DelegatingNode
