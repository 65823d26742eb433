package viewmodellocal

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import runtime.Composer
import runtime.runComposable

/** Lifecycle ViewModel Compose's LocalViewModelStoreOwner. */
object LocalStoreOwner {
    /** LocalViewModelStoreOwner.current in the composition of [composer]. */
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        runComposable(composer, 0) { owner = LocalViewModelStoreOwner.current }
        return owner
    }
}
