@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * R8's name for Compose UI's SemanticsNode as its scroll-capture walk reads it: [g] its children,
 * [c] the coordinator its bounds come from, [d] its own (unmerged) configuration.
 */
class o_2(@JvmField val node: SemanticsNode) {
    /** getChildren(includeReplacedSemantics, includeFakeNodes, includeDeactivatedNodes) */
    fun g(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean, includeDeactivatedNodes: Boolean): List<o_2> =
        node.getChildren(includeReplacedSemantics, includeFakeNodes, includeDeactivatedNodes).map { o_2(it) }

    /** findCoordinatorToGetBounds() */
    fun c(): Coordinator? = node.findCoordinatorToGetBounds()?.let { Coordinator(it, it.isTransparent()) }

    /** unmergedConfig */
    val d: Config get() = Config(node.unmergedConfig)

    /** A node's coordinator: [coordinates] its layout coordinates, [d1] whether it is transparent. */
    class Coordinator(@JvmField val coordinates: LayoutCoordinates, private val transparent: Boolean) {
        fun d1(): Boolean = transparent
    }

    /** A semantics configuration: [b] its properties by key. */
    class Config(@JvmField val configuration: SemanticsConfiguration) {
        val b: Map<SemanticsPropertyKey<*>, Any?> get() = configuration.associate { it.key to it.value }
    }
}
