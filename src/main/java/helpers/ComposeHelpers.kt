package helpers

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import runtime.StateCell

/** Compose's mutableStateOf(value, policy), for Java callers. */
object ComposeHelpers {
    @JvmStatic
    fun createMutableState(value: Any?, policy: SnapshotMutationPolicy<Any?>): StateCell =
        StateCell(mutableStateOf(value, policy))
}
