/*
 * Creates StateViewModel with a SharedPrefUtil over the given context, plus a Subscription only
 * when enabled is exactly true.
 */
package paywall

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.Subscription
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.feature.activities.PaywallActivity
import prefs.SharedPrefUtil

// Creates the ViewModel; a Subscription bound to the hosting Activity is only
// created when enabled is true.
class PaywallViewModelFactory(
    private val enabled: Boolean?,
    private val fromPaywallActivity: Boolean,
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because enabled is nullable, both null and false give no subscription.
        val subscription = if (enabled == true) {
            Subscription().also { sub ->
                sub.activity = if (fromPaywallActivity)
                    // The context must be a PaywallActivity when fromPaywallActivity is set and an
                    // AskPermissions otherwise; any other context makes this cast throw
                    // ClassCastException.
                    this.context as PaywallActivity
                else
                    this.context as AskPermissions
            }
        } else null

        val preferences = SharedPrefUtil(context)
        return StateViewModel(subscription, preferences) as T
    }
}
