package node

import androidx.compose.ui.node.currentValueOf
import runtime.LocalValueKey

/** Reading a composition local from a node (Compose UI's currentValueOf). */
object NodeLocals {
    @JvmStatic
    fun read(node: LocalReadingNode, key: LocalValueKey): Any? = node.currentValueOf(key.local)
}
