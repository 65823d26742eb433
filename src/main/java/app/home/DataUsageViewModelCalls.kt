package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.data.AppUsageTracker
import app.date.CustomDate
import app.model.ChartData
import app.model.UiState
import app.model.UsageSummary
import app.model.UserAction
import app.usage.AppUsageUiItem
import eventloop.CoroutineDispatchers
import kotlinx.coroutines.launch

// The names the usage screen's loaders (LoadDetailsLambda, NetworkSelectLambda, DelayedRefreshLambda) and its
// filters give the view model's members.

val DataUsageViewModel.settingsState: MutableState<UiState> get() = menuState
val DataUsageViewModel.checkPermissionsFlag: MutableState<Boolean> get() = isLoading
/** The custom date of the route, "day-month-year". */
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

/** A filter's choice: the period tab or the sheet's range, loaded on the default dispatcher. */
fun DataUsageViewModel.refreshData(action: UserAction) {
    viewModelScope.launch(CoroutineDispatchers.Default) {
        NetworkSelectLambda(action, this@refreshData).run()
    }
}

/** The period tabs' windows (0 today, 1 7 days, 2 30 days, 3 a year), as updateTimeRange sets them. */
fun AppUsageTracker.setNetworkType(type: Int) = updateTimeRange(type)
