package app.datasaver.tips

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Shows the loading indicator for a second, then hands over to the callback on the main thread
suspend fun showLoadingThenLoad(
    viewModel: DataSavingTipsViewModel,
    callback: () -> Unit
) {
    // The flag is set on the caller's dispatcher. After a fixed 1000 ms it is cleared, and the
    // callback runs on Main.
    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
    delay(1000)
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
        callback()
    }
}
