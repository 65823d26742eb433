package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import layout.MeasurableChild
import layout.MeasuringScope
import layout.packedValue
import node.MeasuringNode

/**
 * Compose UI's Modifier.Node as the code's nodes extend it: [attached] is read as a field, the
 * node's coroutine scope is [getScope], and auto-invalidation is [autoInvalidates]. A subclass
 * that is a [MeasuringNode] is measured through its own measure.
 */
abstract class ModifierNode : Modifier.Node() {
    /** Whether the node was attached when its measure began. */
    @JvmField
    var attached: Boolean = false

    val scope: CoroutineScope
        get() = coroutineScope

    open fun autoInvalidates(): Boolean = true

    override val shouldAutoInvalidate: Boolean
        get() = autoInvalidates()

    /** LayoutModifierNode's measure for a subclass that is a MeasuringNode. */
    fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        attached = isAttached
        return (this@ModifierNode as MeasuringNode).measure(
            MeasuringScope(this),
            MeasurableChild(measurable),
            constraints.packedValue(),
        )
    }
}
