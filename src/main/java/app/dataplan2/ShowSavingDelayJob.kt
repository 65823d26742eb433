/*
 * Sets showAdLoading in uiState, waits one second, then calls finishSaving on the main dispatcher
 * with the given callback.
 */
package app.dataplan2

import app.core.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShowSavingDelayJob(
    private val config: ZenvoZaAppsViewModel,
    private val onComplete: Callback
) {

    suspend operator fun invoke() {
        config.uiState.value = config.uiState.value.copy(showAdLoading = true)
        delay(1000L)
        withContext(Dispatchers.Main) {
            finishSaving(config, onComplete)
        }
    }

}
