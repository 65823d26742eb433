@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode
import runtime.loweredAs

/** ComposeUiNode's constructor and property setters (its companion, internal there), under the names the components' lowered layouts read. */
object ComposeUiNodes {
    @JvmField
    val constructor: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetMeasurePolicy)

    @JvmField
    val setResolvedCompositionLocals: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetResolvedCompositionLocals)

    @JvmField
    val setCompositeKeyHash: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetCompositeKeyHash)

    @JvmField
    val setModifier: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetModifier)
}
