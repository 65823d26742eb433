package planscreen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flow.PlanViewModel
import app.resources.AppColors
import app.screens.ComposeScreens
import kotlinx.coroutines.CoroutineScope
import navigation.NavController
import oh.mypackage.hasnoname.database.MyDatabase
import planrepository.DataPlanInfoRepository
import plans.PlanUiState
import plans.UsageSegments
import runtime.Composer
import runtime.runComposable
import runtime.updateChangedFlags
import unnamed.ActionLambda
import unnamed.CreatePlanIconComposable
import unnamed.DataPlanViewLambda
import unnamed.LazyColumnContentLambda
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
 * The plan screen: unnamed.LazyColumnContentLambda's list (the top bar, whose back clears [backEnabled]; a row per
 * plan with its edit and delete, or five placeholder rows while the plans load; the footer), the no-plan placeholder
 * once the plans are loaded and none is stored, and CreatePlanIconComposable's button, which opens the plan form for a
 * new plan (unnamed.ActionLambda's add: the paywall instead for a further plan of a user who has not paid). The top
 * bar's title has its own size: [titleSize] goes unused.
 */
@OptIn(ExperimentalMaterialApi::class)
class PlanScreenContent(
    private val value: PlanUiState,
    private val interactionSource: MutableInteractionSource,
    private val context: Context?,
    titleSize: Float,
    private val backEnabled: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val navController: NavController,
    private val viewModel: PlanViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { Content() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        val plans = viewModel.resultsFlowState.collectAsState()
        // The width a plan row's menu opens at: the screen's less 170 dp, in pixels (as the usage screen's list).
        val menuOffsetPx = with(LocalDensity.current) { (LocalConfiguration.current.screenWidthDp.dp - 170.dp).roundToPx() }
        val list = LazyColumnContentLambda(viewModel, plans, backEnabled as MutableState<Boolean>, context!!, navController as m5.c0_2,
            menuOffsetPx, scope, sheetState)
        Box(Modifier.fillMaxSize().background(AppColors.background)) {
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { list(this) }
            if (viewModel.analysisCompleteState.value && plans.value.isEmpty()) {
                ComposeScreens.NoDataPlanPlaceholder(Modifier.align(Alignment.Center).fillMaxWidth().padding(16.dp), currentComposer, 6)
            }
            FloatingActionButton(
                { ActionLambda(context, viewModel, plans, navController as m5.c0_2).invoke() },
                Modifier.align(Alignment.BottomEnd).padding(16.dp), containerColor = AppColors.buttonBackground,
            ) { CreatePlanIconComposable.INSTANCE(currentComposer, 0) }
        }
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
