// Stands for RevenueCat's Purchases (the RevenueCat SDK is not served): configure keeps the
// configuration and contacts no server; nothing here grants an entitlement, so the user stays unpaid.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    /** The device's push token, which RevenueCat keeps as the customer's `$fcmTokens` attribute. */
    var pushToken: String? = null
        private set

    fun setPushToken(token: String?) {
        pushToken = token
    }

    /** The customer as the store knows it: no active entitlement, so unpaid. */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(CustomerInfo())
    }

    companion object {
        private var instance: Purchases? = null

        /** The instance the last configure set up, as RevenueCat keeps it; it throws when none was configured. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases(configuration).also { instance = it }
    }
}
