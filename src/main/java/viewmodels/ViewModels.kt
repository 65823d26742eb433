package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass
import runtime.Composer
import runtime.runComposable

/** Lifecycle ViewModel Compose's viewModel(), as lowered code calls it with its composer. */
object ViewModels {
    /** viewModel(modelClass, owner, key, factory, extras): the owner's [modelClass] model, made by [factory] (the owner's default when null). */
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Composer,
    ): VM {
        var model: VM? = null
        runComposable(composer, 0) { model = viewModel(modelClass, owner, key, factory, extras) }
        return model!!
    }
}
