/*
 * Fills the settings state for the view model in one pass: the date to show, app details, the
 * traffic chart, the summary and finally the usage list. The state is written twice, first with
 * everything except usage and with isUsageLoading set, then again with the queried list.
 */
package app.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import details.AppDetails
import details.CustomDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usage.DetailsInfo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LoadDetailsLambda(private val context: Context, private val viewModel: DataUsageViewModel) {
   suspend fun run() {
      val value = Calendar.getInstance()
      value.setTimeInMillis(System.currentTimeMillis())
      // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, so the
      // fallback date passes a zero-based month.
      val year = value.get(1)
      val month = value.get(2)
      val day = value.get(5)
      val settingsBuffer = viewModel.settingsState
      val subscriberId = viewModel.subscriberId
      // The stored date is split into its three numeric parts
      val customDate = if (subscriberId != null) {
         val parts = subscriberId.split('-')
         // The route writes year-month-day; the parts fill CustomDate as day, month, year, like the
         // fallback. Fewer than three parts or a non-numeric part throws.
         CustomDate(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]), Integer.parseInt(parts[0]))
      } else {
         CustomDate(day, month, year)
      }

      // Mode 0 is MODE_PRIVATE; a missing key reads as not premium.
      val isPremiumUser = context.getSharedPreferences("settings_shared_preferences_file", 0).getBoolean("IS_PREMIUM_USER", false)
      var detailsInfo = DetailsInfo()
      val subscription = viewModel.summaryLabel
      val selectedMonth = viewModel.selectedMonth
      val showDetails = viewModel.showDetails
      val appInfoRepository = viewModel.appInfoRepository
      // Details need all four values; otherwise detailsInfo stays the empty default.
      if (subscription != null && selectedMonth != null && showDetails != null && appInfoRepository != null) {
         val format: DateFormat = SimpleDateFormat("dd MMMM y", Locale.ENGLISH)
         val firstInstallTime = appInfoRepository.getFirstInstallTime(subscription)
         val lastUpdateTime = appInfoRepository.getLastUpdateTime(subscription)
         val icon = appInfoRepository.getAppIcon(selectedMonth, subscription, showDetails)
         val appName = if (showDetails) {
            appInfoRepository.getSpecialAppName(selectedMonth)
         } else {
            appInfoRepository.getAppLabel(subscription)
         }
         val versionName = appInfoRepository.getVersionName(subscription)
         val appDetails = AppDetails(appName, versionName, icon)
         // A missing time shows as Unknown; otherwise the pattern gives the day, the full English
         // month name and the year.
         val installDate = if (firstInstallTime == null) "Unknown" else format.format(Date(firstInstallTime))
         val updateDate = if (lastUpdateTime == null) "Unknown" else format.format(Date(lastUpdateTime))
         detailsInfo = DetailsInfo(appDetails, installDate, updateDate)
      } else if (!isPremiumUser) {
         // The launch is not awaited, so this method carries on without waiting for it.
         viewModel.viewModelScope.launch(Dispatchers.Main) {
            NonPremiumLoadLambda(viewModel).run()
         }
      }

      // Type 3 with the permission flag charts the selected range, and computeRange must run first
      // with the resolved date; any other type is first set on the repository.
      val chartData = if (settingsBuffer.value.netType == 3 && settingsBuffer.value.netPermissionGranted) {
         viewModel.computeRange(settingsBuffer.value.networkSelection.selectedRange, customDate)
         viewModel.buildTrafficChartByRange(settingsBuffer.value.networkSelection.selectedRange)
      } else {
         viewModel.repository.setNetworkType(settingsBuffer.value.netType)
         viewModel.buildTrafficChart(settingsBuffer.value.netType)
      }
      val summary = viewModel.buildSummary()
      settingsBuffer.value = settingsBuffer.value.copy(
         isLoading = false,
         networkSelection = settingsBuffer.value.networkSelection.copy(customDate = customDate),
         summary = summary,
         chartData = chartData,
         detailsInfo = detailsInfo,
         isPremiumUser = isPremiumUser,
         isUsageLoading = true
      )
      // Raised only after the main state has been published.
      viewModel.checkPermissionsFlag.value = true
      // The final write copies this snapshot, so it replaces anything written to settingsState
      // while queryUsage runs.
      val state = settingsBuffer.value
      // A zero total skips the usage query.
      val usage = if (summary.totalBytes == 0L) emptyList() else viewModel.queryUsage()
      settingsBuffer.value = state.copy(usageList = usage, isUsageLoading = false)
   }
}
