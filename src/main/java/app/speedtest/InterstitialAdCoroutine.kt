/*
 * Prepares the speed-test screen: points the speed tester at the activity, starts loading an
 * interstitial whose result is ignored, closes the location dialog, records the device name, then
 * suspends until the IP lookup ends.
 */
package app.speedtest

import android.content.Context
import android.os.Build
import oh.mypackage.hasnoname.AskPermissions

class InterstitialAdCoroutine(
    private val context: Context,
    private val viewModel: SpeedTestViewModel
) {
    suspend fun run() {
        // The context must implement AskPermissions; any other Context throws ClassCastException
        // here.
        viewModel.speedTester.activity = context as AskPermissions
        val adUnit = viewModel.settings.prefs.getString(
            "adMobSpeedTestInterstitialAdUnit",
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        ) ?: "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        viewModel.speedTester.loadInterstitial(adUnit, onResult = BooleanUnitLambda)
        viewModel.uiState.value = viewModel.uiState.value.copy(
            handleLocationDialog = false,
            pingInfo = viewModel.uiState.value.pingInfo.copy(deviceName = Build.MANUFACTURER + " " + Build.MODEL)
        )
        viewModel.fetchIpLocation()
    }
}
