package app.speedtest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RunSpeedTestCoroutine(
    private val viewModel: SpeedTestViewModel,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** As lowered code builds it, with the block's continuation (null there; the launch starts the block itself). */
    constructor(viewModel: SpeedTestViewModel, onComplete: () -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(viewModel, onComplete)

    /** The block LaunchAction launches: [run]. */
    override suspend fun invoke(scope: CoroutineScope) = run()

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
