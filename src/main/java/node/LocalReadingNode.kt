package node

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** Compose UI's CompositionLocalConsumerModifierNode (a node that reads composition locals), under the name the code uses. */
interface LocalReadingNode : CompositionLocalConsumerModifierNode
