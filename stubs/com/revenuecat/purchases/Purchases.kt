// Stands for RevenueCat's Purchases (the RevenueCat SDK is not served): configure keeps the
// configuration and contacts no server. The store it stands in front of takes no payment: a purchase
// ends unpaid and a restore finds nothing, so the user stays unpaid. The current offering's packages
// come from a data file (stubs/data/offerings.json, or the file the system property stubs.offerings names).
package com.revenuecat.purchases

import com.google.gson.JsonParser
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreTransaction
import java.io.File

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    /** The device's push token, which RevenueCat keeps as the customer's `$fcmTokens` attribute. */
    var pushToken: String? = null
        private set

    fun setPushToken(token: String?) {
        pushToken = token
    }

    /** The entitlements the store has granted this user; a payment is the only way one is added. */
    private val granted = linkedSetOf<String>()

    /**
     * Whether the store takes a purchase's payment. Nothing in the app or here sets it: only test
     * code does, to stand for a user who pays.
     */
    var paymentsComplete: Boolean = false

    private fun customerInfo() = CustomerInfo(EntitlementInfos(granted.associateWith { EntitlementInfo(it, true) }))

    /** The customer as the store knows it: no active entitlement unless a payment went through. */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    /** The current offering's packages; none when the offerings can't be read. */
    fun currentPackages(): List<Package> = try {
        val file = File(System.getProperty("stubs.offerings") ?: "stubs/data/offerings.json")
        JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("packages").map {
            val item = it.asJsonObject
            Package(item.get("identifier").asString, item.get("title").asString, item.get("entitlement")?.asString)
        }
    } catch (e: Exception) {
        emptyList()
    }

    /** Buys the package: without a payment the purchase ends in an error and nothing is granted. */
    fun purchase(rcPackage: Package, onError: (PurchasesError) -> Unit, onSuccess: (StoreTransaction, CustomerInfo) -> Unit) {
        if (!paymentsComplete) {
            onError(PurchasesError("The payment was not completed"))
            return
        }
        rcPackage.entitlement?.let { granted.add(it) }
        onSuccess(StoreTransaction("order-${rcPackage.identifier}-${System.currentTimeMillis()}"), customerInfo())
    }

    /** Restores what the store has granted (nothing, unless a payment went through). */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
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
