package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The splash screen's disposable effect (kind 17 of R8's merged effect lambdas): when the screen leaves the
 * composition, the store that holds its view-model is cleared, which releases the view-model.
 */
class ClearStoreDisposable(private val storeOwner: ViewModelStoreOwner, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        storeOwner.viewModelStore.clear()
    }
}
