package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import analytics.Analytics
import app.data.AppUsageTracker
import app.flow.PlanViewModel
import app.home.DataUsageViewModel
import app.model.NetworkSelectAction
import app.model.UiState
import app.resources.AppColors
import app.resources.manropeFamily
import app.screens.ComposeScreens
import app.usage.AppUsageUiItem
import apps.AppsRepository
import floatingwindow.FloatingWindowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Option
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import runtime.Composer
import runtime.runComposable
import runtime.updateChangedFlags
import kotlin.coroutines.Continuation

/** The plan header's restart: ContentWrapperLambda, which calls the header again. */
typealias DataPlanHeaderRestart = ContentWrapperLambda

/** The no-plan placeholder's restart: ComposableContentLambda's kind 0. */
typealias NoDataPlanRestart = ComposableContentLambda

/** The plan header's menu button: ToggleAction's kind 0, which opens the menu (sets its flag). */
@Suppress("UNCHECKED_CAST")
fun ShowMenuAction(flag: MutableState<*>, mode: Int): ToggleAction = ToggleAction(flag as MutableState<Any?>, mode)

/** The back button's restart: ActionComposable's kind 0. */
typealias BackButtonRestart = ActionComposable

/** Restarts the loading placeholder: ComposableDispatchLambda's kind 0. */
typealias LoadingPlaceholderRestart = ComposableDispatchLambda

/** An option card's restart: ScopedComposable's mode 0. */
typealias OptionCardRestart = ScopedComposable

/** An option card's content (the card's column): its icon and its title, both in its colour. */
class OptionCardContent(private val titleRes: Int, private val color: Long, private val iconRes: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(iconRes), null, tint = Color(color.toULong()))
            Spacer(Modifier.width(8.dp))
            Text(stringResource(titleRes), color = Color(color.toULong()), fontSize = 14.sp, fontFamily = manropeFamily)
        }
    }
}

/** The plan screen's back: logs it and goes back one screen. */
class BackHandlerAction(
    private val value: Any?,
    private val navController: NavController,
    private val context: Context?,
    private val viewModel: PlanViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent(context!!, "data_plan_back_clicked", null)
        navController.popBackStack()
    }
}

/** Restarts one of the screens with its arguments: ComposableSlotLambda (mode 0 the data usage screen, 5 the floating-window screen). */
typealias ScreenRestart = ComposableSlotLambda

/** Makes the data usage screen's view model over the usage stats; the period is the route's interval_id, if any. */
class UsageViewModelFactory(private val context: Context?, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val context = context!!
        val apps = AppsRepository(MyDatabase.getInstance(context.applicationContext).appsDao())
        val interval = extras[DEFAULT_ARGS_KEY]?.get("interval_id")?.toString()
        return DataUsageViewModel(AppUsageTracker(context, apps), interval) as T
    }
}

/** The data usage screen's load when it opens (completion as in picker.InitEffect): the totals and the app list. */
class UsageLoadEffect(private val context: Context?, private val viewModel: DataUsageViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkPermissions(context!!)
    }
}

/** The period sheet of the data usage screen: the periods (today, 7 days, 30 days, a year); a pick loads it and closes the sheet. */
@OptIn(ExperimentalMaterialApi::class)
class UsageSheetContent(
    private val viewModel: DataUsageViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val onPick: (Any?) -> Any? = { id ->
            viewModel.refreshData(NetworkSelectAction(id as Int))
            scope.launch { sheetState.hide() }
        }
        runComposable(composer, changed) {
            Column(Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
                ComposeScreens.OptionSelector(PERIODS, viewModel.menuState.value.netType, null, 0f, onPick, currentComposer, 0, 12)
            }
        }
    }

    companion object {
        /** The periods, by the period tab's id. */
        val PERIODS = listOf(
            Option(0, R.string.period_today), Option(1, R.string.period_7_days),
            Option(2, R.string.period_30_days), Option(3, R.string.period_1_year),
        )
    }
}

/**
 * The data usage screen: a back button and the title, the chosen period (a tap opens the period sheet), the period's
 * totals (all, mobile, roaming, Wi-Fi) and the apps' usage, one row each; the loading placeholder until they are in.
 */
@OptIn(ExperimentalMaterialApi::class)
class UsageScreenContent(
    private val interactionSource: MutableInteractionSource,
    private val viewModel: DataUsageViewModel,
    private val uiState: State<*>,
    private val loading: MutableState<Any?>,
    private val context: Context?,
    private val navController: NavController,
    private val availableWidth: Int,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
        val state = uiState.value as UiState
        val summary = state.summary
        LaunchedEffect(summary) { if (summary != null) loading.value = false }
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                ComposeScreens.BackIconButton({ ComposeScreens.removeScreen(navController, context!!) }, currentComposer, 0)
                Text(stringResource(R.string.data_usage_by_apps), color = AppColors.primaryText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily)
            }
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val period = UsageSheetContent.PERIODS.firstOrNull { it.id == state.netType } ?: UsageSheetContent.PERIODS[0]
                Text(
                    stringResource(period.labelRes), color = AppColors.accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily,
                    modifier = Modifier.padding(horizontal = 20.dp)
                        .clickable(interactionSource, null) { scope.launch { sheetState.show() } },
                )
                if (loading.value == true || summary == null) {
                    ComposeScreens.LoadingPlaceholder(currentComposer, 0)
                } else {
                    val maxWidth = with(LocalDensity.current) { availableWidth.coerceAtLeast(0).toDp() }
                    Column(Modifier.padding(horizontal = 20.dp).widthIn(max = maxWidth.coerceAtLeast(200.dp))) {
                        Text(stringResource(R.string.your_total_usage_is), color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
                        Text(summary.totalData, color = AppColors.primaryText, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = manropeFamily)
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            Total(R.string.mobile_data, summary.mobileData)
                            Total(R.string.roaming_data, summary.roamingData)
                            Total(R.string.wifi, summary.wifiData)
                        }
                    }
                    if (state.isUsageLoading) {
                        ComposeScreens.LoadingPlaceholder(currentComposer, 0)
                    } else {
                        state.usageList.forEach { AppRow(it) }
                    }
                }
            }
        }
    }

    @Composable
    private fun Total(labelRes: Int, value: String) {
        Column {
            Text(stringResource(labelRes), color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
            Text(value, color = AppColors.primaryText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily)
        }
    }

    @Composable
    private fun AppRow(item: AppUsageUiItem) {
        // ActionLambda kind 12: the app's usage screen (app_usage_screen) over the screen's filter
        val open = { ActionLambda(context, navController, item, uiState.value, 12)(); Unit }
        ComposeScreens.AppUsageRow(item.icon, item.label, item.usage, item.percent, item.usageTime, item.angles, open, currentComposer, 0, 0)
    }
}
