@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package popup

import androidx.compose.runtime.DisposableEffectResult

/** Compose UI's PopupLayout (internal there): the window view a Popup composes into. */
typealias PopupView = androidx.compose.ui.window.PopupLayout

/** Compose UI's PopupPositionProvider: places a popup from its anchor's bounds. */
typealias PositionProvider = androidx.compose.ui.window.PopupPositionProvider

/** The empty onDispose of a Popup's position effect: nothing to undo. */
class PopupDisposal : DisposableEffectResult {
    override fun dispose() {}
}
