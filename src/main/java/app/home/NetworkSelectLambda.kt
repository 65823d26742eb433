/*
 * Handles two user actions that change the shown network. NetworkSelectAction switches the network
 * type and recharts it; LoadNetworkAction applies a new range selection and forces type 3 with the
 * permission flag on. Both clear the usage list and set loading, then publish the chart and
 * summary, then the queried usage; any other action changes nothing.
 */
package app.home

import action.UserAction
import usage.LoadNetworkAction
import usage.NetworkSelectAction

class NetworkSelectLambda(private val action: UserAction, private val viewModel: DataUsageViewModel) {
   suspend fun run() {
      if (action is NetworkSelectAction) {
         val settingsBuffer = viewModel.settingsState
         // Clearing usageList here keeps the previous network's rows from showing while loading.
         settingsBuffer.value = settingsBuffer.value.copy(isLoading = true, usageList = emptyList())
         // Network type 3 with the flag set is charted over the selected range
         val chartData = if (action.netType == 3 && settingsBuffer.value.netPermissionGranted) {
            viewModel.computeRange(settingsBuffer.value.networkSelection.selectedRange, settingsBuffer.value.networkSelection.customDate)
            viewModel.buildTrafficChartByRange(settingsBuffer.value.networkSelection.selectedRange)
         } else {
            viewModel.repository.setNetworkType(action.netType)
            viewModel.buildTrafficChart(action.netType)
         }
         val summary = viewModel.buildSummary()
         settingsBuffer.value = settingsBuffer.value.copy(
            isLoading = false,
            netType = action.netType,
            summary = summary,
            chartData = chartData,
            isUsageLoading = true
         )
         val state = settingsBuffer.value
         // Usage is queried only for a nonzero total, and the write copies the captured state.
         val usage = if (summary.totalBytes != 0L) viewModel.queryUsage() else emptyList()
         settingsBuffer.value = state.copy(usageList = usage, isUsageLoading = false)
      } else if (action is LoadNetworkAction) {
         val settingsBuffer = viewModel.settingsState
         // The new selection is published before computeRange, which is called with the action's
         // range and date.
         settingsBuffer.value = settingsBuffer.value.copy(
            isLoading = true,
            networkSelection = action.selection,
            usageList = emptyList()
         )
         viewModel.computeRange(action.selection.selectedRange, action.selection.customDate)
         val summary = viewModel.buildSummary()
         settingsBuffer.value = settingsBuffer.value.copy(
            isLoading = false,
            netType = 3,
            netPermissionGranted = true,
            selectionLabel = action.label,
            networkSelection = action.selection,
            summary = summary,
            chartData = viewModel.buildTrafficChartByRange(action.selection.selectedRange),
            isUsageLoading = true
         )
         val state = settingsBuffer.value
         val usage = if (summary.totalBytes != 0L) viewModel.queryUsage() else emptyList()
         settingsBuffer.value = state.copy(usageList = usage, isUsageLoading = false)
      }
   }
}
