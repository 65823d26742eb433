@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * R8's merge of disposable-effect results; kind 12 is Navigation Compose's NavHost leaving the composition: each
 * entry it still shows ([target], the visible entries' state) has its transition completed by the navigator
 * ([argument]).
 */
class DisposalDispatcher(private val kind: Int, private val target: Any?, private val argument: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val visibleEntries = (target as State<List<NavBackStackEntry>>).value
                for (entry in visibleEntries) {
                    (argument as ComposeNavigator).onTransitionComplete(entry)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** The empty onDispose of an effect that leaves nothing to undo. */
class NoOpDisposal : DisposableEffectResult {
    override fun dispose() {}
}
