package app.speedtest.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.speedtest.SpeedTestViewModel
import app.speedtest.InterstitialAdCoroutine
import app.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine to handle screen view analytics
 */
class ScreenViewedTask(
    private val context: Context,
    private val viewModel: SpeedTestViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The screen-view event is logged on every invocation, but the follow-up coroutine is gated by
     * the flag below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.logEvent(context, "Speed_Screen_Viewed", null)
        val ctx = context
        // Only the first view starts the follow-up coroutine; the flag is the view-model's one
        // Boolean state, false until then
        if (!viewModel.locationPermissionState.value) {
            // The flag is set before launching, so later invocations find it true and start no
            // second coroutine.
            viewModel.locationPermissionState.value = true
            viewModel.viewModelScope.launch(Dispatchers.Default) { InterstitialAdCoroutine(ctx, viewModel).run() }
        }
    }
}
