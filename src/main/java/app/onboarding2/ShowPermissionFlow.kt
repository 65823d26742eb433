package app.onboarding2

import android.content.Context
import app.viewmodel.AppInfoViewModel
import vm.LoadAppInfoRoutine

/** Shows the app's requested permissions again: the view model's app info and permission list are loaded anew. */
@Suppress("UNUSED_PARAMETER")
suspend fun showPermissionFlow(viewModel: AppInfoViewModel, context: Context) {
    LoadAppInfoRoutine(viewModel)()
}
