@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Lifecycle's CreationExtras.Empty. */
class EmptyCreationExtras private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CreationExtras = CreationExtras.Empty
    }
}

/** Lifecycle's ViewModelInitializer. */
typealias ViewModelInitializer = androidx.lifecycle.viewmodel.ViewModelInitializer<*>

/** Lifecycle's InitializerViewModelFactory. */
typealias InitializerFactory = androidx.lifecycle.viewmodel.InitializerViewModelFactory

/** ViewModelInitializer(clazz, initializer), with the class and the initializer as lowered code holds them. */
@Suppress("UNCHECKED_CAST")
fun ViewModelInitializer(clazz: KClass<*>, initializer: (CreationExtras) -> ViewModel): ViewModelInitializer =
    androidx.lifecycle.viewmodel.ViewModelInitializer(clazz as KClass<ViewModel>, initializer)
