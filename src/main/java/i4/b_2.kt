package i4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import runtime.Composer

/** R8's name for Lifecycle ViewModel Compose's ViewModelKt: [I] is viewModel(modelClass, owner, key, factory, extras). */
object b_2 {
    @JvmStatic
    fun <VM : ViewModel> I(
        modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Composer,
    ): VM = viewmodels.ViewModels.viewModel(modelClass, owner, key, factory, extras, composer)

    /** Navigation-compose's rememberNavController(). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun E(): androidx.navigation.NavHostController = androidx.navigation.compose.rememberNavController()
}
