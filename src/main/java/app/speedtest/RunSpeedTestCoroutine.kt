package app.speedtest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RunSpeedTestCoroutine(
    private val viewModel: SpeedTestViewModel,
    private val onComplete: () -> Unit
) {
    /**
     * Shows the ad-loading state for one second, then runs onComplete on the main thread.
     */
    suspend fun run() {
        viewModel.uiState.value = viewModel.uiState.value.copy(isAdLoading = true)
        delay(1000)
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
