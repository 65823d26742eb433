package viewmodels

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import runtime.runComposable

object ViewModelLoader {
    /** viewModel(modelClass, owner, key, extras) with the owner's default factory. */
    @JvmStatic
    fun <VM : ViewModel> load(modelClass: Class<VM>, owner: ViewModelStoreOwner, key: String?, extras: CreationExtras, composer: Composer): VM {
        var model: VM? = null
        runComposable(composer, 0) { model = viewModel(modelClass, owner, key, null, extras) }
        return model!!
    }
}
