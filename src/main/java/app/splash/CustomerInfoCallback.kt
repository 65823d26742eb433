/*
 * Handles the purchases SDK's customer-info result: on success it records premium status in memory
 * and in preferences. In both the success and error cases it continues the splash flow by
 * launching customerInfoCoroutine in viewModelScope on the main dispatcher.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import billing.PremiumStatus
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CustomerInfoCallback(private val viewModel: SplashViewModel) : ReceiveCustomerInfoCallback {

    /**
     * An error leaves the stored premium status unchanged, but the flow still continues.
     */
    override fun onError(purchasesError: PurchasesError) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.customerInfoCoroutine()
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // A user counts as premium when at least one entitlement is active, so an empty active map
        // gives false.
        val isPremium = customerInfo.entitlements.active.isNotEmpty()
        PremiumStatus.isPremium = isPremium
        viewModel.prefs.prefs.edit().putBoolean("IS_PREMIUM_USER", isPremium).apply()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.customerInfoCoroutine()
        }
    }

}
