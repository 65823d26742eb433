package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import runtime.Composer
import runtime.runComposable

/** Lifecycle ViewModel Compose's viewModel, as lowered code calls it. */
object SupportKit {
    /** viewModel(modelClass, viewModelStoreOwner, key, factory, extras) */
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Composer,
    ): VM {
        var model: VM? = null
        runComposable(composer, 0) {
            model = androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, key, factory, extras)
        }
        return model!!
    }
}
