package d2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

/**
 * The pointer hover-icon node (Compose UI's PointerHoverIconModifierNode, internal there) under
 * R8's name: [r] tells whether the pointer is inside the node's bounds.
 */
class p_2 : Modifier.Node(), TraversableNode {
    @JvmField
    var r: Boolean = false

    override val traverseKey: Any get() = TraverseKey

    companion object TraverseKey
}
