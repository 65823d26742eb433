package paywall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine that runs after the paywall appears:
//
//  1. Reads the "PaywallAdEnabled" flag from the ViewModel's preferences.
//  2. If viewModel.scope is set and the flag is true, runs ClearErrorWork.
//  3. Always runs UpdateStateBlock with the flag.
// Both steps run on the main dispatcher.
suspend fun PaywallAdCheckCoroutine(viewModel: StateViewModel) {

    // Callers launch this on Dispatchers.IO, so the preference read stays off the main thread.
    val prefs = viewModel.repository.prefs
    // A missing key reads as false, so ad work is skipped by default.
    val isAdEnabled = prefs.getBoolean("PaywallAdEnabled", false)

    if ((viewModel.scope != null) && isAdEnabled) {
        withContext(Dispatchers.Main, ClearErrorWork(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
    withContext(Dispatchers.Main, UpdateStateBlock(viewModel, isAdEnabled, null) as suspend CoroutineScope.() -> Unit)

}
