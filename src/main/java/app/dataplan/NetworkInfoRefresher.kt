/*
 * Publishes the network type and traffic readings into the ViewModel's networkInfoStateView. It
 * samples again after each publish for as long as adVisibleView stays true.
 */
package app.dataplan

import android.content.Context
import app.db.DatabaseAccess
import app.prefs.AppPreferences
import homestate.SpeedData

class NetworkInfoRefresher(val viewModel: DataUsageViewModel, val context: Context) {



    suspend fun refresh() {
        // Returns without sampling when the flag is already off.
        if (!viewModel.adVisibleView.value) return
        val usageRange = viewModel.usageRange
        usageRange.sampleTraffic()

        // Keeps publishing fresh samples until visibility is switched off
        while (true) {
            viewModel.networkInfoStateView.value = SpeedData(
                currentNetwork = viewModel.networkHelper.getNetworkTypeLabel(
                    context.applicationContext,
                    AppPreferences.networkType
                ),
                downloadSpeedData = DatabaseAccess.toSpeedData(viewModel.usageRange.lastRxBytes - viewModel.usageRange.rxBytes),
                uploadSpeedData = DatabaseAccess.toSpeedData(viewModel.usageRange.lastTxBytes - viewModel.usageRange.txBytes),
                backgroundColor = viewModel.networkHelper.getNetworkTypeConstant(AppPreferences.networkType)
            )
            // The flag is checked after publishing, so once the loop starts at least one reading
            // is always written.
            if(!viewModel.adVisibleView.value) {
                break
            } else {
                viewModel.usageRange.sampleTraffic()
            }


        }


    }
}
