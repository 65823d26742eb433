/*
 * Loads usage totals for a UsageRequest into the screen state. It raises showTotalUsageLoading
 * before the fetch and clears it along with the new totals.
 */
package app.dataplan

import homestate.TotalUsage
import homestate.UsageRequest

class UsageDataLoader(val request: Any, val viewModel: DataUsageViewModel) {



    suspend fun load() {
        // Any other request type leaves the state untouched.
        if (request !is UsageRequest) return

        // If fetchUsageData throws, this flag stays true, because the clearing write below is
        // never reached.
        viewModel.uiStateView.value = viewModel.uiStateView.value.copy(showTotalUsageLoading = true)

        val usage = viewModel.fetchUsageData(request.intervalType)

        // intervalId is taken from the request, and the other fields are copied from the fetched
        // result.
        val newUsage = TotalUsage(
            intervalId = request.intervalType,
            totalUsage = usage.totalUsage,
            mobileData = usage.mobileData,
            roamingData = usage.roamingData,
            wifiData = usage.wifiData,
            topAppsList = usage.topAppsList
        )

        viewModel.uiStateView.value = viewModel.uiStateView.value.copy(
            totalUsage = newUsage,
            showTotalUsageLoading = false
        )
    }

}
