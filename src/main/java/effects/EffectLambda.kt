@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import dialogs.DialogNavigator
import navigation.BackStackEntry
import snapshots.StateList

/**
 * The dialog entry's disposable effect (Navigation Compose's dialog host, kind 20): when the entry leaves the
 * composition it is dropped from the entries still to dispose of and its transition is completed.
 */
class EffectLambda(
    private val dialogsToDispose: StateList,
    private val entry: BackStackEntry,
    private val navigator: DialogNavigator,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        dialogsToDispose.remove(entry)
        navigator.onTransitionComplete(entry)
    }
}
