package app.home

import androidx.compose.runtime.MutableState
import app.data.AppUsageTracker
import app.date.CustomDate
import app.model.ChartData
import app.model.UiState
import app.model.UsageSummary
import app.usage.AppUsageUiItem

// The names the usage screen's loaders (LoadDetailsLambda, NetworkSelectLambda, DelayedRefreshLambda) and its
// filters give the view model's members.

val DataUsageViewModel.settingsState: MutableState<UiState> get() = menuState
val DataUsageViewModel.checkPermissionsFlag: MutableState<Boolean> get() = isLoading
/** The custom date of the route, "year-month-day" (month zero-based). */
val DataUsageViewModel.subscriberId: String? get() = id
/** The app's uid. */
val DataUsageViewModel.selectedMonth: Int? get() = selectedDay
/** Whether the uid stands for a group of apps (named by getSpecialAppName). */
val DataUsageViewModel.showDetails: Boolean? get() = showFragmentList
val DataUsageViewModel.appInfoRepository get() = applicationInfo

fun DataUsageViewModel.computeRange(type: Int, date: CustomDate) = DataUsageViewModel.computeRange(this, type, date)
fun DataUsageViewModel.buildTrafficChart(viewType: Int): ChartData = DataUsageViewModel.buildTrafficChart(this, viewType)
fun DataUsageViewModel.buildTrafficChartByRange(viewType: Int): ChartData =
    DataUsageViewModel.buildTrafficChartByRange(this, viewType)
fun DataUsageViewModel.buildSummary(): UsageSummary = getSummary()
suspend fun DataUsageViewModel.queryUsage(): List<AppUsageUiItem> = loadDetails()

/** The period tabs' windows (0 today, 1 7 days, 2 30 days, 3 a year), as updateTimeRange sets them. */
fun AppUsageTracker.setNetworkType(type: Int) = updateTimeRange(type)
