// Stands for RevenueCat's PurchasesConfiguration (the RevenueCat SDK is not served): the context
// and API key Purchases is configured with.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey)
    }
}
