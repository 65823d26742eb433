// Stands for RevenueCat UI's PaywallDialogOptions (the RevenueCat SDK is not served): the entitlement
// the paywall is for, its listener and what closing it does.
package com.revenuecat.purchases.ui.revenuecatui

class PaywallDialogOptions private constructor(
    val requiredEntitlementIdentifier: String?,
    val listener: PaywallListener?,
    val dismissRequest: () -> Unit,
) {
    class Builder {
        private var requiredEntitlementIdentifier: String? = null
        private var listener: PaywallListener? = null
        private var dismissRequest: () -> Unit = {}

        fun setRequiredEntitlementIdentifier(identifier: String?) = apply { requiredEntitlementIdentifier = identifier }

        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }

        fun setDismissRequest(dismissRequest: () -> Unit) = apply { this.dismissRequest = dismissRequest }

        fun build() = PaywallDialogOptions(requiredEntitlementIdentifier, listener, dismissRequest)
    }
}
