package z

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

/**
 * The scrollable container's marker node (Compose foundation's ScrollableContainerNode, internal
 * there) under R8's name: [p] tells whether the container scrolls.
 */
class r1_2(@JvmField var p: Boolean) : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = TraverseKey

    companion object TraverseKey
}
