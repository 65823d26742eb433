package app.datasaver.tips

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the stored tips flag, decides from the 24-hour cache rule whether the
 * next page must come from the network, then dispatches saveTipsData.
 */
suspend fun refreshTips(viewModel: DataSavingTipsViewModel) {
    // The stored seen flag drives isEmptyState. On the first visit the flag is set on the Main
    // dispatcher.
    viewModel.isEmptyState.value = viewModel.preferences.isDataSavingTipsSeen()
    if (!viewModel.isEmptyState.value) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.preferences.markDataSavingTipsSeen()
        }
    }

    // Defaults to 0 when the time was never stored, so the elapsed time is huge and the expired
    // path is taken.
    val lastFetchTime = viewModel.preferences.sharedPreferences.getLong("LAST_DATA_TIPS_FETCH_TIME", 0L)
    val elapsedMs = System.currentTimeMillis() - lastFetchTime

    // 86400000 ms is 24 hours. Exactly 24 hours still counts as fresh.
    if (elapsedMs <= 86400000L) {
        // Cached data is still fresh — go to the network only when the database is empty
        Log.d(viewModel.logTag, "less than 24 hours")
        viewModel.hasLocalData.value =
            viewModel.repository.getAllTips().isEmpty()
    } else {
        // Cache expired — check connectivity before clearing the cache and fetching fresh data
        Log.d(viewModel.logTag, "24 hours crossed")
        val connectivityState = AppPreferences.connectivityState
        // 3 and -1 mean there is no usable connection
        if (connectivityState == 3 || connectivityState == -1) {
            viewModel.hasLocalData.value = false
        } else {
            Log.d(viewModel.logTag, "device is online")
            // The cache is deleted only when the device is online, so offline users keep the old
            // tips.
            viewModel.repository.deleteAllTips()
            viewModel.hasLocalData.value = true
        }
    }

    // Launched without waiting, so refreshTips returns before the page is loaded.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        saveTipsData(viewModel)
    }
}
