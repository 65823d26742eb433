package j5

import androidx.lifecycle.ViewModelStoreOwner
import runtime.Composer

/** R8's name for Lifecycle ViewModel Compose's LocalViewModelStoreOwner: [a] is its current owner. */
object b_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = owners.StoreOwners.current(composer)
}
