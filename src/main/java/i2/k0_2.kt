@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package i2

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireOwner

/** R8's name for Compose UI's LayoutNodeKt; only the members the code calls. */
object k0_2 {
    /** requireOwner() */
    @JvmStatic
    fun a(node: LayoutNode): Owner = node.requireOwner()
}
