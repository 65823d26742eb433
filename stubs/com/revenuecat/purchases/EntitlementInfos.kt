// Stands for RevenueCat's EntitlementInfos (the RevenueCat SDK is not served): the user's
// entitlements by identifier, and those active now.
package com.revenuecat.purchases

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}
