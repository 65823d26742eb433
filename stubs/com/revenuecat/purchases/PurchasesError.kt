// Stands for RevenueCat's PurchasesError (the RevenueCat SDK is not served): a failed purchase,
// restore or look-up, with its message.
package com.revenuecat.purchases

class PurchasesError(val message: String)
