package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** R8's name for lifecycle's ViewModelKt: f is a view-model's viewModelScope. */
object x0_2 {
    @JvmStatic
    fun f(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
