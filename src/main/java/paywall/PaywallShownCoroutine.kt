package paywall

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.MyApplication

// Runs on entering the paywall:
//   1. Records "paywall_viewed" analytics event.
//   2. Clears MyApplication.appOpenEnabled.
//   3. Makes PaywallDialog visible.
//   4. Launches PaywallAdCheckCoroutine on the ViewModel's own scope.
suspend fun PaywallShownCoroutine(
    context: android.content.Context,
    viewModel: StateViewModel,
    paywallVisible: androidx.compose.runtime.MutableState<Boolean>
) {
    Analytics.logEvent(context, "paywall_viewed", null)
    MyApplication.appOpenEnabled = false
    paywallVisible.value = true
    // Launched on viewModelScope, so the ad check keeps running if this composable leaves and is
    // cancelled only when the ViewModel is cleared.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        PaywallAdCheckCoroutine(viewModel)
    }
}
