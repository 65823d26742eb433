package i2

/** R8's name for Compose UI's SemanticsModifierNode. */
typealias a2_2 = androidx.compose.ui.node.SemanticsModifierNode
