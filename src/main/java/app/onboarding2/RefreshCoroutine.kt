package app.onboarding2

import android.content.Context
import app.viewmodel.AppInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the IO dispatcher and starts the permission coroutine from there.
 */
suspend fun RefreshCoroutine(viewModel: AppInfoViewModel, context: Context) {
    // launch returns immediately, so this block ends at once, and showPermissionFlow runs on
    // viewModelScope's dispatcher, not IO.
    withContext(Dispatchers.IO) {
        ShowPermissionCoroutine(viewModel, context)
    }
}
