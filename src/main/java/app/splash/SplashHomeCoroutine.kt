/*
 * Runs splashHomeCollector on the main dispatcher, whatever context the caller suspends in.
 */
package app.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashViewModel.splashHomeCoroutine(callback: () -> Unit) {
    withContext(Dispatchers.Main) {
        splashHomeCollector(callback)
    }
}
