/*
 * Flags the settings state as refreshing, waits one second, then runs RefreshCompleteLambda on the
 * main dispatcher to finish the refresh.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedRefreshLambda(private val viewModel: DataUsageViewModel, private val onProgress: () -> Unit) {
   suspend fun run() {
      val settingsBuffer = viewModel.settingsState
      settingsBuffer.value = settingsBuffer.value.copy(isRefreshing = true)
      delay(1000L)
      withContext(Dispatchers.Main) {
         RefreshCompleteLambda(viewModel, onProgress).run()
      }
   }
}
