package app.core2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.launch
import plan.OnStepChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dataplan2.LaunchedEffectJob
import app.dataplan2.ZenvoZaAppsViewModel
import app.plan.OnDataLimitChange
import app.plan.OnDataPlanNameChange
import app.functions.FunctionDispatcher
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import plan.OnDataUnitChange
import plan.OnErrorDismiss
import plan.OnLimitedDataChange
import plan.OnNetworkTypeChange
import plan.OnRecurringPlanChange
import androidx.compose.foundation.layout.Box
import androidx.compose.material.contentColorFor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import com.github.skydoves.colorpicker.compose.AlphaSlider
import com.github.skydoves.colorpicker.compose.ColorPickerController
import oh.mypackage.hasnoname.R
import widgetdata.ViewSnapshot

/**
 * The app's shared composables and widget drawing; only the members the code calls.
 */
object ComposeUtils {
    /** The runtime's invalidApplier: a node emitted under an applier of another kind. */
    @JvmStatic
    fun invalidApplier(): Unit = androidx.compose.runtime.invalidApplier()

    /**
     * The data-alerts screen: its back bar (NavigationLambda 10, which logs the click and pops) and the two alert
     * switches the sticky-notification service reads (settings_shared_preferences_file): the usage alerts
     * (DATA_ALERTS_ENABLED), the limit-reached alert (PLAN_LIMIT_REACHED) and the 80 % warning
     * (PLAN_LIMIT_REACHED_80_PERCENT).
     */
    @Composable
    @JvmStatic
    fun MainScreen(navController: m5.c0_2) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val prefs = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        androidx.compose.foundation.layout.Column(Modifier.fillMaxSize()) {
            app.compose2.renderTopBarWithBack(true, stringResource(R.string.data_alerts), { app.datausage.ui.NavigationLambda(navController as app.ui.AppNavController, 10)() })
            for ((key, label) in listOf(
                "DATA_ALERTS_ENABLED" to R.string.set_up_data_alerts, "PLAN_LIMIT_REACHED" to R.string.data_limit_warning_100,
                "PLAN_LIMIT_REACHED_80_PERCENT" to R.string.data_limit_warning_80,
            )) {
                val on = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(prefs.getBoolean(key, true)) }
                Row(Modifier.padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Text(stringResource(label), Modifier.weight(1f))
                    androidx.compose.material3.Switch(on.value, { on.value = it; prefs.edit().putBoolean(key, it).apply() })
                }
            }
        }
    }

    /**
     * The data-consent screen (from the menu): its back bar and, in a list, the privacy toggles over the stored
     * choices (unnamed.ScreenContentLambda kind 13: the data-collection consent, qn.g_2; kind 14: crash reports,
     * rn.f_2, which the launcher hands Crashlytics at each start).
     */
    @Composable
    @JvmStatic
    fun OverviewScreen(navController: m5.c0_2) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val preferences = remember(context) { app.util.SharedPrefUtil(context) }
        val consent = remember(preferences) { qn.g_2(preferences) }
        val crashReports = remember(preferences) { rn.f_2(preferences) }
        androidx.compose.foundation.layout.Column(Modifier.fillMaxSize()) {
            app.compose2.renderTopBarWithBack(true, stringResource(R.string.data_collection_for_usage_tips)) { navController.o() }
            androidx.compose.foundation.lazy.LazyColumn {
                item(content = runtime.loweredAs(unnamed.ScreenContentLambda(consent, 13)))
                item(content = runtime.loweredAs(unnamed.ScreenContentLambda(crashReports, 14)))
            }
        }
    }

    /**
     * The onboarding's welcome step: the goal picture and question (showGoalScreen) and a Continue button that
     * runs [content], the step's completion.
     */
    @Composable
    @JvmStatic
    fun OnboardingIntroScreen(content: () -> Unit) {
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxSize().padding(horizontal = 20.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            app.compose2.showGoalScreen()
            androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
            buttons.Buttons.PrimaryButton(R.string.continue1, 0, 0, AppColors.accent, androidx.compose.runtime.currentComposer, content)
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * The back top bar (app.compose2.BackNavigationBar) as lowered code calls it here: [title] with a back arrow that
     * runs [onBack] while [navigationEnabled]. Bit 0 of [defaults] stands for navigationEnabled's default (true).
     */
    @JvmStatic
    fun SwitchRow(navigationEnabled: Boolean, title: String, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        runtime.runComposable(composer, changed) {
            app.compose2.BackNavigationBar(if (defaults and 1 != 0) true else navigationEnabled, title) { onBack() }
        }

    /**
     * A settings row (app.compose2.drawRowWithIcon) as lowered code calls it here: icon, title and subtitle, the arrow
     * while [showArrow], and [onClick] on a click.
     */
    @JvmStatic
    fun SettingsItem(iconRes: Int, titleRes: Int, subtitleRes: Int, showArrow: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        runtime.runComposable(composer, changed) {
            app.compose2.drawRowWithIcon(iconRes, titleRes, subtitleRes, showArrow) { onClick() }
        }

    /** The plan options sheet (app.compose2.PickerSheet) under the name lowered code calls it here. */
    @JvmStatic
    fun OptionsSheet(changed: Int, defaults: Int, composer: y0.o_2, closeTheSheet: uk.a_2, showHelpSelector: Boolean) =
        app.compose2.PickerSheet(changed, defaults, composer, closeTheSheet, showHelpSelector)

    /** Updater.set: [block] runs on the node with [value] when the node is new or the value changed. */
    @JvmStatic
    fun <N, V> updateNode(composer: Composer, value: V, block: N.(V) -> Unit) {
        androidx.compose.runtime.Updater<N>(composer).set(value, block)
    }

    /** mutableStateOf(value, policy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> mutableStateOf(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<in T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as androidx.compose.runtime.SnapshotMutationPolicy<T>)

    /** A list item's card: [content] (a compiled `() -> Unit`) on a surface of [color] in [shape]. */
    @Composable
    fun ListItemSurface(modifier: Modifier, shape: Shape, color: Color, content: (Composer, Int) -> Any?) =
        androidx.compose.material3.Surface(modifier, shape, color, content = runtime.loweredAs<@Composable () -> Unit>(content))

    /** A card in the app's card surface colour, with [content] inside it. */
    @Composable
    fun ContentCard(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
        Card(
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = AppColors.cardSurface),
        ) {
            Box { content() }
        }
    }

    /**
     * The colour picker's alpha slider (colorpicker-compose's AlphaSlider), called from lowered code with its composer:
     * border radius and size, border colour, wheel bitmap, radius, colour, alpha and paint, the checkerboard's two
     * colours and tile size, and the colour it starts from. [defaults] is the lowered caller's default mask: a set bit
     * leaves that parameter at the library's default (the checkerboard's two colours as the library sets them).
     */
    @JvmStatic
    fun ColorSlider(
        modifier: Modifier, controller: ColorPickerController, borderRadius: Float, borderSize: Float, borderColor: Long,
        wheelImageBitmap: ImageBitmap?, wheelRadius: Float, wheelColor: Long, wheelAlpha: Float, wheelPaint: Paint,
        tileOddColor: Long, tileEvenColor: Long, tileSize: Float, initialColor: Color?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        runtime.runComposable(composer, changed) {
            AlphaSlider(
                controller = controller,
                modifier = if (defaults and 1 != 0) Modifier else modifier,
                borderRadius = if (defaults and 4 != 0) 6.dp else borderRadius.dp,
                borderSize = if (defaults and 8 != 0) 5.dp else borderSize.dp,
                borderColor = if (defaults and 16 != 0) Color.LightGray else Color(borderColor.toULong()),
                wheelImageBitmap = if (defaults and 32 != 0) null else wheelImageBitmap,
                wheelRadius = if (defaults and 64 != 0) 12.dp else wheelRadius.dp,
                wheelColor = if (defaults and 128 != 0) Color.White else Color(wheelColor.toULong()),
                wheelAlpha = if (defaults and 256 != 0) 1.0f else wheelAlpha,
                wheelPaint = if (defaults and 512 != 0) {
                    Paint().also {
                        it.color = if (defaults and 128 != 0) Color.White else Color(wheelColor.toULong())
                        it.alpha = if (defaults and 256 != 0) 1.0f else wheelAlpha
                    }
                } else {
                    wheelPaint
                },
                tileOddColor = if (defaults and 1024 != 0) Color(0xFFFFFFFF) else Color(tileOddColor.toULong()),
                tileEvenColor = if (defaults and 2048 != 0) Color(0xFFCBCBCB) else Color(tileEvenColor.toULong()),
                tileSize = if (defaults and 4096 != 0) 12.dp else tileSize.dp,
                initialColor = if (defaults and 8192 != 0) null else initialColor,
            )
        }
    }

    /** Fills the usage widget's wide or narrow layout with today's use and its parts and shows it. */
    @JvmStatic
    fun updateWidgetWithoutPlan(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, snapshot: ViewSnapshot, isWide: Boolean) {
        val views = RemoteViews(
            context.packageName,
            if (isWide) R.layout.app_widget_without_plan_wide else R.layout.app_widget_without_plan
        )
        views.setTextViewText(R.id.widget_total_usage, snapshot.totalUsage)
        views.setTextViewText(R.id.widget_wifi_usage, snapshot.wifiSlice.usage)
        views.setProgressBar(R.id.widget_wifi_progress, 100, snapshot.wifiSlice.percent, false)
        views.setTextViewText(R.id.widget_mobile_usage, snapshot.mobileSlice.usage)
        views.setProgressBar(R.id.widget_mobile_progress, 100, snapshot.mobileSlice.percent, false)
        views.setTextViewText(R.id.widget_other_usage, snapshot.otherSlice.usage)
        views.setProgressBar(R.id.widget_other_progress, 100, snapshot.otherSlice.percent, false)
        views.setDisplayedChild(R.id.widget_flipper, snapshot.currentDisplayedChildIndex)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /** [updateWidgetWithoutPlan] under the name the menu's refresh action calls. */
    @JvmStatic
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, snapshot: ViewSnapshot, isWide: Boolean) =
        updateWidgetWithoutPlan(context, appWidgetManager, appWidgetId, snapshot, isWide)

    /**
     * Compose Material's Surface as lowered code calls it: colours are packed Color values, elevation in dp, the content
     * a compiled `() -> Unit`, and bit i of [defaults] stands for the default of parameter i.
     */
    @JvmStatic
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int
    ) = runtime.runComposable(composer, changed) {
        val surfaceColor = if (defaults and 4 != 0) androidx.compose.material.MaterialTheme.colors.surface else Color(color.toULong())
        androidx.compose.material.Surface(
            modifier = if (defaults and 1 != 0) Modifier else modifier!!,
            shape = if (defaults and 2 != 0) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            border = if (defaults and 16 != 0) null else border,
            elevation = if (defaults and 32 != 0) 0.dp else elevation.dp,
            content = runtime.loweredAs<@Composable () -> Unit>(content),
        )
    }

    /** The home card's period choices, in the order of AppUsageTracker.updateTimeRange's ranges (0 today ... 3 a year). */
    private val periods = intArrayOf(R.string.period_today, R.string.period_7_days, R.string.period_30_days, R.string.period_1_year)

    /** A row of the usage periods; [selected] is highlighted and a tap gives the tapped period to [onSelect]. */
    @Composable
    fun PeriodSelector(selected: Int, onSelect: (Int) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            periods.forEachIndexed { period, label ->
                Text(
                    text = stringResource(label),
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (period == selected) AppColors.accent else AppColors.buttonBackground)
                        .selectable(selected = period == selected, onClick = { onSelect(period) })
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = if (period == selected) AppColors.onPrimary else AppColors.accentText,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }

    /**
     * The add-or-edit plan screen (route add_or_edit_data_plan_screen): the plan form's view model, filled for
     * [editPlanId] when it names a stored plan (app.dataplan2.LaunchedEffectJob), under a top bar whose back cancels
     * the edit (unnamed.ActionRunner kind 12); the plan's name (y.ComposableLambdaGroup's name field); its period, a
     * choice per duration type (titled by app.functions.FunctionDispatcher kind 20; kind 19 picks it and opens the plan
     * sheet, unnamed.ComposeLambda kind 8, at its step) or a one-off plan, whose start and end dates the sheet picks;
     * a custom plan's cycle (kind 18); unlimited data, else the limit and its unit (0 MB, 1 GB); the network type
     * (0 mobile, 1 roaming, 2 Wi-Fi); the zero-rated apps; and continue, which stores the plan and goes back to the
     * plan list (unnamed.ActionLambda kind 9). Touching a control in error dismisses its error (OnErrorDismiss).
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun EditPlanScreen(navController: m5.c0_2, editPlanId: String?) {
        val context = LocalContext.current
        val viewModel: ZenvoZaAppsViewModel = viewModel(factory = unnamed.ViewModelFactory(context, 1))
        // A new plan's route keeps its placeholder ("edit_plan_id={edit_plan_id}"), which navigation 2.8 hands on as the
        // value: that is no plan id.
        val planId = editPlanId?.takeUnless { it == "{edit_plan_id}" }
        LaunchedEffect(planId) { LaunchedEffectJob(viewModel, context, planId)() }
        // The job lists the apps before it sets planId: once the stored plan is filled in, they load again with the plan's own ticked.
        if (planId != null && viewModel.plan != null) LaunchedEffect(planId) { app.floatingwindow.ui.CollectCoroutine(context, viewModel)(this) }
        val state = viewModel.uiState.value
        val focusManager = LocalFocusManager.current as q1.h_2
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        val sheet = remember { p0.p4_2(ModalBottomSheetValue.Hidden, density, { true }, SwipeableDefaults.AnimationSpec, true) }
        val sheetContent = runtime.loweredAs<@Composable ColumnScope.() -> Unit>(unnamed.ComposeLambda(state, viewModel, scope, sheet, 8))
        ModalBottomSheetLayout(sheetContent, sheetState = sheet) {
            Column(Modifier.fillMaxSize()) {
                app.compose2.BackNavigationBar(title = stringResource(R.string.set_your_data_plan)) {
                    unnamed.ActionRunner(focusManager, context, navController, 12).invoke()
                }
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val onName: (Any?) -> Any? = { viewModel.reduce(OnDataPlanNameChange(it as String)) }
                    runtime.loweredAs<@Composable () -> Unit>(y.ComposableLambdaGroup(state.dataPlanName.planName, onName, focusManager))()
                    val recurring = state.isRecurringPlanData.isRecurringPlan
                    val title = FunctionDispatcher(20, { _: Any?, period: Any? -> context.getString(period as Int) }, planPeriods.toList())
                    for (period in planPeriods.indices) Choice(title(period) as String, recurring && period == state.selectedDurationType) {
                        FunctionDispatcher(19, viewModel, {
                            viewModel.reduce(OnRecurringPlanChange(true))
                            viewModel.reduce(OnStepChange(period))
                            scope.launch { sheet.show() }
                        })(period)
                    }
                    Choice(stringResource(R.string.non_recurring_plan), !recurring) {
                        viewModel.reduce(OnRecurringPlanChange(false))
                        viewModel.reduce(OnErrorDismiss(2))
                        scope.launch { sheet.show() }
                    }
                    if (recurring && state.selectedDurationType == 3) {
                        OutlinedTextField(state.customDurationTypeData.planCycleDuration, { FunctionDispatcher(18, viewModel, state)(it); viewModel.reduce(OnErrorDismiss(1)) },
                            Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.cycle_duration_days)) },
                            isError = state.customDurationTypeData.showError, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                    }
                    if (!recurring) with(state.nonRecurringPlanData) {
                        Text(listOf(planStartDate, planEndDate).joinToString(" – ") { "${it.day}/${it.month + 1}/${it.year}" })
                        if (showError) Text(stringResource(R.string.end_date_after_start_date), color = MaterialTheme.colorScheme.error)
                    }
                    Choice(stringResource(R.string.unlimited), !state.dataLimit.isLimitedData, check = true) {
                        viewModel.reduce(OnLimitedDataChange(!state.dataLimit.isLimitedData))
                    }
                    if (state.dataLimit.isLimitedData) {
                        OutlinedTextField(state.dataLimit.dataLimitValue, { viewModel.reduce(OnDataLimitChange(it)); viewModel.reduce(OnErrorDismiss(0)) }, Modifier.fillMaxWidth(),
                            isError = state.dataLimit.showError, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
                        dataUnits.forEachIndexed { unit, name -> Choice(stringResource(name), state.dataLimit.dataUnitId == unit) { viewModel.reduce(OnDataUnitChange(unit)) } }
                    }
                    Text(stringResource(R.string.network_type))
                    networkTypes.forEachIndexed { type, name -> Choice(stringResource(name), state.selectedNetworkType == type) { viewModel.reduce(OnNetworkTypeChange(type)) } }
                    Text(stringResource(R.string.zero_rated_apps))
                    for (app in viewModel.appsDisplayState.value) {
                        val checked = remember(app) { androidx.compose.runtime.mutableStateOf(app.isCBChecked) }
                        Choice(app.appName, checked.value, check = true) { checked.value = !checked.value; app.isCBChecked = checked.value }
                    }
                }
                Button({ unnamed.ActionLambda(focusManager, viewModel, context, navController, 9).invoke() }, Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.continue1))
                }
            }
        }
    }

    /** The plan periods' names by duration type (0 daily, 1 weekly, 2 monthly, 3 custom, 4 three months). */
    private val planPeriods = intArrayOf(R.string.daily_plan, R.string.weekly_plan, R.string.monthly_plan, R.string.custom_plan, R.string._3_months_plan)
    private val dataUnits = intArrayOf(R.string.mb, R.string.gb)
    private val networkTypes = intArrayOf(R.string.mobile_data, R.string.roaming_data, R.string.wifi_data)

    /** A plain choice of the plan form: [text] by a radio button, or a checkbox where [check], on while [selected]. */
    @Composable
    private fun Choice(text: String, selected: Boolean, check: Boolean = false, onClick: () -> Unit) =
        Row(Modifier.fillMaxWidth().selectable(selected, onClick = onClick), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            if (check) androidx.compose.material3.Checkbox(selected, null) else androidx.compose.material3.RadioButton(selected, null)
            Text(text)
        }

    /** The card's small accent-tinted corner piece, in [shape]. */
    @Composable
    fun ShapedBackground(shape: Shape) {
        Box(modifier = Modifier.size(48.dp, 24.dp).background(AppColors.accent.copy(alpha = 0.1f), shape))
    }
}
