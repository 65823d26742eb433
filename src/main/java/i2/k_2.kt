@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package i2

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * R8's name for Compose UI's ComposeUiNode.Companion (internal there): the node factory and the
 * setters lowered layouts call. Their node type is Compose UI's own, so they are typed here over
 * the node as lowered code hands them on without looking at it.
 */
object k_2 {
    @JvmField
    val b: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val c: Nothing.(Modifier) -> Unit = ComposeUiNode.SetModifier

    @JvmField
    val e: Nothing.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val f: Nothing.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val i: Nothing.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
}
