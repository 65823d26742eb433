/*
 * Sends ad events to adEventCollector with the cached snapshot and battery callback, and
 * navigation events to navEventCollector with the ready flag.
 */
package app.splash

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SplashViewModel.screenDataCoroutine(
    cachedCell1: CellSnapshot,
    batteryState: () -> Unit,
    isReady: MutableState<Boolean>
) {
    // collectLatest cancels an unfinished collector call when a newer event arrives.
    adEventFlow.collectLatest { event ->
        adEventCollector(cachedCell1, batteryState, event)
    }
    navEventFlow.collectLatest { event ->
        navEventCollector(isReady, event)
    }
}
