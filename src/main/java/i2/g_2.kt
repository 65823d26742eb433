@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** R8's holder of Compose UI's node helpers (DelegatableNodeKt, CompositionLocalConsumerModifierNodeKt); only the members the code calls. */
object g_2 {
    /** currentValueOf(local) on the node. */
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    /** pop(): the last node of the stack, taken off it, or null when there is none. */
    @JvmStatic
    fun f(stack: a1.e_2<Modifier.Node>?): Modifier.Node? = if (stack == null || !stack.l()) null else stack.n(stack.d - 1)
}
