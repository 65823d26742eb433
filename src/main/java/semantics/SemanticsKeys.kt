package semantics

import androidx.compose.ui.semantics.toggleableState
import state.ToggleState

/** Compose UI's semantics keys the code writes; only the keys the code uses. */
object SemanticsKeys {
    /** SemanticsProperties.ToggleableState. */
    @JvmField
    val TOGGLE_STATE = ToggleStateKey()

    class ToggleStateKey {
        fun set(config: SemanticsConfig, state: ToggleState) {
            config.receiver.toggleableState = state.toggleable
        }
    }
}
