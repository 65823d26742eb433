package paywall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Sets isProminentDialogEnabled in the ViewModel's state, waits one second,
// then runs resumeListeningAndEmitEvent on the main dispatcher.
suspend fun PaywallDismissCoroutine(viewModel: StateViewModel, onDismiss: () -> Unit) {

    // Set before the delay, so the flag holds for the whole one-second wait.
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isProminentDialogEnabled = true)
    // If the scope is cancelled here, resumeListeningAndEmitEvent never runs.
    delay(1000)

    withContext(Dispatchers.Main) {
        resumeListeningAndEmitEvent(viewModel, onDismiss)
    }

}
