package paywall

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The wait before the interstitial is over: the view model's subscription gets the dismissal as
 * its event (EmitEventBlock), so what it shows (the interstitial) comes first and onDismiss runs
 * once that is gone.
 */
@Suppress("UNCHECKED_CAST")
internal fun resumeListeningAndEmitEvent(viewModel: StateViewModel, onDismiss: () -> Unit) {
    viewModel.viewModelScope.launch(block = EmitEventBlock(viewModel, onDismiss, null) as suspend CoroutineScope.() -> Unit)
}
