package semantics

import androidx.compose.ui.semantics.selected

/** Compose UI's semantics property setters the code calls. */
object SemanticsProperties {
    @JvmStatic
    fun setSelected(config: SemanticsConfig, selected: Boolean) {
        config.receiver.selected = selected
    }
}
