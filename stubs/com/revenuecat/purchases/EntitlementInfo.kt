// Stands for RevenueCat's EntitlementInfo (the RevenueCat SDK is not served): one entitlement and
// whether it is active.
package com.revenuecat.purchases

class EntitlementInfo(val identifier: String, val isActive: Boolean)
