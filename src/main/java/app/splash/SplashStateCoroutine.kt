/*
 * Passes each navigation event, together with the navigate-home flag, to splashStateCollector.
 */
package app.splash

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SplashViewModel.splashStateCoroutine(onNavigateHome: MutableState<Boolean>) {
    // A newer event cancels any splashStateCollector call that is still running.
    navEventFlow.collectLatest { event ->
        splashStateCollector(onNavigateHome, event)
    }
}
