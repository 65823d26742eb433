/*
 * Forwards the CustomerInfo from a completed purchase or a completed restore to one callback.
 * Started, cancelled and error events only fall through to the interface defaults.
 */
package paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

// Bridges RevenueCat's PaywallListener callbacks to the onComplete lambda.
// Both purchases and restores use the same lambda.
class PaywallListenerAdapter(
    private val onCompleted: (CustomerInfo?) -> Unit
) : PaywallListener {

    override fun onPurchaseCancelled() {
        super.onPurchaseCancelled()
    }

    /**
     * The StoreTransaction is dropped; only the customer info goes on.
     */
    override fun onPurchaseCompleted(
        customerInfo: CustomerInfo,
        storeTransaction: StoreTransaction
    ) {
        onCompleted(customerInfo)
    }

    override fun onPurchaseError(error: PurchasesError) {
        super.onPurchaseError(error)
    }

    override fun onPurchaseStarted(rcPackage: com.revenuecat.purchases.Package) {
        super.onPurchaseStarted(rcPackage)
    }

    /**
     * Restores reach the same callback as purchases, so the receiver can't tell the two apart from
     * the argument alone.
     */
    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
        onCompleted(customerInfo)
    }

    override fun onRestoreError(error: PurchasesError) {
        super.onRestoreError(error)
    }

    override fun onRestoreStarted() {
        super.onRestoreStarted()
    }
}
