package sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import app.flow.PlanViewModel
import app.screens.ComposeScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.Composer

/**
 * The plan screen's sheet: the remove-plan sheet (its default texts). Remove closes the sheet and deletes the plan
 * whose id the view model holds, then analyses the rest; Cancel and the close button only close the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class PlanSheetContent(
    private val kind: Int,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val viewModel: PlanViewModel,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val hide = { scope.launch { sheetState.hide() }; Unit }
        val remove = {
            hide()
            viewModel.getAllPlans()
            Unit
        }
        ComposeScreens.RemoveDataPlanSheet(0, 0, 0, 0, remove, hide, composer, 0, 15)
    }
}
