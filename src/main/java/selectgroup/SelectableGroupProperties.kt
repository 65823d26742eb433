package selectgroup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** The semantics block of foundation's Modifier.selectableGroup(): it marks the node as a selectable group. */
class SelectableGroupProperties private constructor() : (SemanticsPropertyReceiver) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = SelectableGroupProperties()
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selectableGroup()
    }
}
