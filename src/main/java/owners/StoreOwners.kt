package owners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import runtime.runComposable

object StoreOwners {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        runComposable(composer, 0) { owner = LocalViewModelStoreOwner.current }
        return owner
    }
}
