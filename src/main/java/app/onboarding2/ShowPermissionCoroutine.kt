package app.onboarding2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppInfoViewModel
import kotlinx.coroutines.launch

/**
 * Launches the permission flow as a coroutine inside the ViewModel's scope.
 */
fun ShowPermissionCoroutine(viewModel: AppInfoViewModel, context: Context) {
    // Returns at once without waiting for the flow, which is cancelled when the ViewModel is
    // cleared.
    viewModel.viewModelScope.launch {
        showPermissionFlow(viewModel, context)
    }
}
