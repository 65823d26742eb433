/*
 * Sheet body that shows the date filter dialog only while the view model's loadingView is true.
 * The dialog gets the current settingsView value and an ActionDispatchLambda for its result.
 */
package app.appinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.home.DataUsageViewModel
import app.model.UiState
import app.screens.ComposeScreens
import kotlinx.coroutines.CoroutineScope
import app.compose.internal.p4_2

class ModalBottomSheetContent(
    private val pathNode: Int,
    private val handler: p4_2,
    private val coroutineScope: CoroutineScope,
    private val appInfoViewModel: DataUsageViewModel,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(
        sheetScope: ColumnScope,
        composer: Composer,
        changed: Int
    ){
        // Masks changed with 81. For example, 16 or 18 gives 16 and may skip, but 17 gives 17 and
        // always runs.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if(appInfoViewModel.loadingView.value) {
            // pathNode 0 maps to 0 and every other value maps to 1. As a result,
            // ExecuteActionSuspend is launched only for 0.
            val dispatchIndex = if (pathNode == 0) 0 else 1
            ComposeScreens.DateFilterDialog(null, 0f, appInfoViewModel.settingsView.value as UiState?, ActionDispatchLambda(dispatchIndex, handler, coroutineScope, appInfoViewModel), composer, 512, 3)
        }
    }
}
