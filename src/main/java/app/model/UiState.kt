package app.model

import app.usage.AppUsageUiItem

/**
 * The usage screen's state: the period tab (netType; 3 with netPermissionGranted is the custom range), the
 * filter's selection and its label, the totals, the chart, the app shown, and the per-app list.
 */
data class UiState(
    val netType: Int,
    val isLoading: Boolean,
    val selectionLabel: String,
    val networkSelection: NetworkSelection,
    val netPermissionGranted: Boolean = false,
    val summary: UsageSummary? = null,
    val chartData: ChartData? = null,
    val detailsInfo: DetailsInfo = DetailsInfo(),
    val isPremiumUser: Boolean = false,
    val isUsageLoading: Boolean = false,
    val usageList: List<AppUsageUiItem> = emptyList(),
    val isRefreshing: Boolean = false
) {
    /** The view model's form, with the route's names for the period tab and the label. */
    constructor(networkType: Int, isLoading: Boolean, timeRange: String, networkSelection: NetworkSelection) :
        this(netType = networkType, isLoading = isLoading, selectionLabel = timeRange, networkSelection = networkSelection)

    /** The app shown and the paid flag under the names the app-usage screen reads. */
    val details get() = detailsInfo
    val isAdFree get() = isPremiumUser
}
