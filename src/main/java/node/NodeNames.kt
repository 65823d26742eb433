@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireOwner
import runtime.loweredAs

/** Compose UI's NodeCoordinator (internal there): one link of a layout node's chain of measured and drawn modifiers. */
typealias NodeCoordinator = androidx.compose.ui.node.NodeCoordinator

/** NodeCoordinator's blocks (private there) that lowered code hands the snapshot observer. */
object NodeLambdas {
    /** onCommitAffectingLayer: invalidates the coordinator's layer when a value its drawing read changes. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val drawBlock: (NodeCoordinator) -> Unit = NodeCoordinatorNames.`access$getOnCommitAffectingLayer$cp`() as (NodeCoordinator) -> Unit
}

/** A layout node's owner (LayoutNode.requireOwner, internal there). */
object NodeOwners {
    @JvmStatic
    fun requireOwner(node: LayoutNode): Owner = node.requireOwner()
}

/** ComposeUiNode's constructor and setters under the names lowered code gives them. */
object UiNodeFactories {
    @JvmField
    val constructor: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetMeasurePolicy)

    @JvmField
    val setLocals: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetResolvedCompositionLocals)

    @JvmField
    val setCompositeKeyHash: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetCompositeKeyHash)

    @JvmField
    val setModifier: Function2<Any?, Any?, Unit> = loweredAs(ComposeUiNode.SetModifier)
}
