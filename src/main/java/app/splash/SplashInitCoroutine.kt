/*
 * Starts the splash startup work. The ad and navigation decision is launched in the background,
 * customer info is requested from the purchases SDK, and remote config is fetched and activated.
 * The remote config outcome is routed to onRemoteConfigComplete or onRemoteConfigFailed on the
 * view model.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.R

internal fun SplashViewModel.splashInitCoroutine(context: Context, isReady: MutableState<Boolean>) {
    Log.d("SplashScreen", "LaunchedEffect()")

    // This runs concurrently on the default dispatcher and does not wait for the billing or remote
    // config results.
    viewModelScope.launch(Dispatchers.Default) {
        splashNavigationCoroutine(context)
    }

    Purchases.sharedInstance.getCustomerInfo(CustomerInfoCallback(this))

    // Both lambdas capture the view model and isReady, so the listener can report the outcome
    // without a reference to the view model.
    val onRemoteConfigSuccess: () -> Unit = { onRemoteConfigComplete(isReady) }
    val onRemoteConfigFailure: () -> Unit = { onRemoteConfigFailed() }

    // Configure Firebase Remote Config
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // Fetched values are reused for 3600 seconds, which is one hour, before a new network fetch is
    // made.
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600)
        .build()
    remoteConfig.setConfigSettingsAsync(configSettings)
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

    // The context must be both an AskPermissions and an Activity. If either cast fails, it throws
    // inside this try, and the catch reports failure.
    try {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                context as AskPermissions,
                RemoteConfigCompleteListener(context, remoteConfig, onRemoteConfigSuccess, onRemoteConfigFailure)
            )
            .addOnFailureListener(context as Activity) { onRemoteConfigFailure() }
    } catch (e: Exception) {
        onRemoteConfigFailure()
    }
}
