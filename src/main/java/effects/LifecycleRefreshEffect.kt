package effects

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.dataplan.DataUsageViewModel
import app.dataplan.NetworkInfoRefresher
import app.dataplan.UserStateLoader
import kotlinx.coroutines.launch

/**
 * The usage screen's lifecycle effect: each resume loads the home's state again (UserStateLoader); while
 * [lifecycleOwner] is resumed the screen counts as shown and its live network speeds refresh (NetworkInfoRefresher,
 * in [viewModel]'s refresh job); on pause it counts as hidden, which stops the refresh
 * (DataUsageViewModel.setAdVisible). Leaving the composition removes the observer.
 */
class LifecycleRefreshEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context?,
    private val viewModel: DataUsageViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.setAdVisible(true)
                    val ctx = context
                    if (ctx != null) viewModel.viewModelScope.launch { UserStateLoader(viewModel, ctx).load() }
                    if (ctx != null && viewModel.refreshJob == null) {
                        viewModel.refreshJob = viewModel.viewModelScope.launch { NetworkInfoRefresher(viewModel, ctx).refresh() }
                    }
                }
                Lifecycle.Event.ON_PAUSE -> viewModel.setAdVisible(false)
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
