package ui.scroll

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import functions.Callback
import interaction.InteractionSource
import semantics.Role
import semantics.SemanticsConfig

/**
 * foundation's clickable node as the code's toggleable and selectable nodes extend it: the click
 * handling is foundation's own clickable node (made from Modifier.clickable's element), and a
 * subclass adds its state to the semantics in [applySemantics].
 */
abstract class ClickableNode(
    interactionSource: InteractionSource?,
    indication: IndicationSource?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: Callback,
) : DelegatingNode(), SemanticsModifierNode {
    init {
        val clickable = Modifier.clickable(interactionSource?.source, indication?.factory, enabled, onClickLabel, role?.toRole(), onClick)
        delegate((clickable as ModifierNodeElement<*>).create())
    }

    abstract fun applySemantics(props: SemanticsConfig)

    override fun SemanticsPropertyReceiver.applySemantics() {
        applySemantics(SemanticsConfig(this))
    }
}
