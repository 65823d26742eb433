package node

import androidx.compose.ui.node.LayoutModifierNode
import layout.MeasurableChild
import layout.MeasureOutcome
import layout.MeasuringScope

/**
 * Compose UI's LayoutModifierNode as the code implements it: measure takes the packed
 * constraints. A node implementing it extends modifier.ModifierNode, which measures through it.
 */
interface MeasuringNode : LayoutModifierNode {
    fun measure(scope: MeasuringScope, measurable: MeasurableChild, constraints: Long): MeasureOutcome
}
