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

    /** The same constructor and setters under ComposeUiNode's own names, as other lowered code reads them. */
    @JvmField
    val Constructor: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val SetMeasurePolicy: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetMeasurePolicy)

    @JvmField
    val SetResolvedCompositionLocals: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetResolvedCompositionLocals)

    /** SetResolvedCompositionLocals under its name before Compose UI 1.6 (SetCompositionLocalMap). */
    @JvmField
    val SetCompositionLocalMap: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetResolvedCompositionLocals)

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmField
    val SetCompositeKeyHash: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetCompositeKeyHash)

    @JvmField
    val SetModifier: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetModifier)
}
