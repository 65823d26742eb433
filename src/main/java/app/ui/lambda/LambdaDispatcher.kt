package app.ui.lambda

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.launch
import paywall.PaywallDismissCoroutine
import paywall.StateViewModel
import paywall.model.PaywallState
import premium.PremiumFlags

/**
 * The paywall dialog's end (kind 11), with the customer info a purchase or restore ended with, or
 * null when the dialog was closed. An active "pro" entitlement makes the user premium and closes
 * the paywall; an unpaid result leaves the paywall up and unlocks nothing; a close goes back,
 * after the interstitial when the paywall was opened to show one and the remote config allows it.
 */
class LambdaDispatcher(
    private val viewModel: StateViewModel,
    private val navController: NavHostController?,
    private val onDismiss: () -> Unit,
    private val state: PaywallState,
    private val paywallVisible: MutableState<Boolean>,
    private val kind: Int,
) : (CustomerInfo?) -> Unit {
    override fun invoke(customerInfo: CustomerInfo?) {
        when (kind) {
            11 -> {
                if (customerInfo != null) {
                    if (customerInfo.entitlements.active["pro"]?.isActive != true) return
                    PremiumFlags.isPremiumUser = true
                    viewModel.repository.prefs.edit().putBoolean("IS_PREMIUM_USER", true).apply()
                    paywallVisible.value = false
                    close()
                    return
                }
                paywallVisible.value = false
                if (state.showInterstitialAd && viewModel.scope != null) {
                    viewModel.viewModelScope.launch { PaywallDismissCoroutine(viewModel) { close() } }
                } else {
                    close()
                }
            }
        }
    }

    private fun close() {
        navController?.popBackStack()
        onDismiss()
    }
}
