package viewmodelowner

import androidx.lifecycle.ViewModelStoreOwner
import runtime.Composer

/** Lifecycle ViewModel Compose's LocalViewModelStoreOwner (owners.StoreOwners'). */
object LocalViewModelStoreOwners {
    /** LocalViewModelStoreOwner.current in the composition of [composer]. */
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = owners.StoreOwners.current(composer)
}
