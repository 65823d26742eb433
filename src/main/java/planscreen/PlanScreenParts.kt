package planscreen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flow.PlanViewModel
import app.resources.AppColors
import app.resources.manropeFamily
import app.screens.ComposeScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavController
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import planrepository.DataPlanInfoRepository
import plans.PlanUiState
import plans.UsageSegments
import runtime.Composer
import runtime.runComposable
import runtime.updateChangedFlags
import ui.ListItem
import unnamed.BackHandlerAction
import unnamed.DataPlanViewLambda
import kotlin.coroutines.Continuation

/**
 * The plan screen's load when it opens (completion: the continuation a compiled coroutine lambda is made with; none
 * here): DataPlanViewLambda, which logs the view and analyses the stored plans.
 */
fun PlanLoadEffect(context: Context?, completion: Continuation<Unit>?, viewModel: PlanViewModel): DataPlanViewLambda =
    DataPlanViewLambda(context!!, viewModel)

/**
 * Makes the plan screen's view model over the app's plan table; [planId], when given, is the plan the screen acts on
 * (the view model's planId).
 */
class PlanViewModelFactory(private val context: Context?, private val planId: String?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = PlanViewModel(DataPlanInfoRepository(MyDatabase.getInstance(context!!.applicationContext).planDao()))
        planId?.toIntOrNull()?.let { viewModel.planId.value = it }
        return viewModel as T
    }
}

/**
 * The plan screen: a back button and the title (in [titleSize]), then, once the plans are analysed, each plan's header
 * (its progress and its edit/delete menu) and details, or the no-plan placeholder. Delete keeps the plan's id in the
 * view model and opens the remove sheet; edit opens the plan form for the plan.
 */
@OptIn(ExperimentalMaterialApi::class)
class PlanScreenContent(
    private val value: PlanUiState,
    private val interactionSource: MutableInteractionSource,
    private val context: Context?,
    private val titleSize: Float,
    private val loading: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val navController: NavController,
    private val viewModel: PlanViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
        val plans = viewModel.resultsFlowState.collectAsState().value
        val analysed = viewModel.analysisCompleteState.value
        LaunchedEffect(analysed) { if (analysed) loading.value = false }
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                ComposeScreens.BackIconButton(BackHandlerAction(value, navController, context, viewModel, 13), currentComposer, 0)
                Text(
                    stringResource(R.string.data_plan), color = AppColors.primaryText, fontSize = titleSize.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily,
                )
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                when {
                    loading.value == true -> ComposeScreens.LoadingPlaceholder(currentComposer, 0)
                    plans.isEmpty() -> ComposeScreens.NoDataPlanPlaceholder(Modifier.fillMaxWidth(), currentComposer, 6)
                    else -> plans.forEach { PlanItem(it as ListItem) }
                }
            }
        }
    }

    @Composable
    private fun PlanItem(plan: ListItem) {
        val onEdit = { navController.navigate("add_or_edit_data_plan_screen?edit_plan_id=${plan.planId}") }
        val onDelete = {
            viewModel.planId.value = plan.planId
            scope.launch { sheetState.show() }
            Unit
        }
        ComposeScreens.DataPlanHeader(context, plan, 8f, onEdit, onDelete, currentComposer, 0, 0)
        ComposeScreens.PlanDetailsSurface(plan, currentComposer, 0)
    }
}

/** Restarts the usage bar with its arguments. */
class UsageBarRestart(
    private val segments: UsageSegments,
    private val barHeight: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.UsageBar(segments, barHeight, composer, updateChangedFlags(changed or 1), defaults)
}
