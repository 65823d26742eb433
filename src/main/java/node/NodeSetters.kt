@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package node

import androidx.compose.ui.node.ComposeUiNode
import runtime.loweredAs

/** ComposeUiNode's constructor and property setters, as lowered layout code uses them. */
object NodeSetters {
    @JvmField
    val create: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val measurePolicySetter: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetMeasurePolicy)

    @JvmField
    val densitySetter: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetDensity)

    @JvmField
    val directionSetter: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetLayoutDirection)

    @JvmField
    val configurationSetter: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetViewConfiguration)
}
