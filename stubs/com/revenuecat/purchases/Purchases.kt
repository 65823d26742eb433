// Stands for RevenueCat's Purchases (the RevenueCat SDK is not served): configure keeps the
// configuration and contacts no server; nothing here grants an entitlement, so the user stays unpaid.
package com.revenuecat.purchases

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    companion object {
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases(configuration)
    }
}
