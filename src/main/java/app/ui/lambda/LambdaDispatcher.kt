package app.ui.lambda

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.appinfo.DismissDialogAction
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.launch
import m5.c0_2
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
                    close()
                    return
                }
                if (state.showInterstitialAd && viewModel.scope != null) {
                    paywallVisible.value = false
                    viewModel.viewModelScope.launch { PaywallDismissCoroutine(viewModel, close) }
                } else {
                    close()
                }
            }
        }
    }

    /** Goes back, lets the app-open ad show again (PaywallShownCoroutine cleared it), hides the dialog, runs onDismiss. */
    private val close = DismissDialogAction(navController as c0_2?, onDismiss, paywallVisible)
}
