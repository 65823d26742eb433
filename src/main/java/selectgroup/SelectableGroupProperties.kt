package selectgroup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** The semantics block of foundation's Modifier.selectableGroup(): it marks the node as a selectable group. */
object SelectableGroupProperties : (SemanticsPropertyReceiver) -> Unit {
    @JvmField
    val INSTANCE: SelectableGroupProperties = this

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selectableGroup()
    }
}
