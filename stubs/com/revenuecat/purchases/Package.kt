// Stands for RevenueCat's Package (the RevenueCat SDK is not served): one offering's package, by
// identifier, with the title its paywall shows and the entitlement buying it grants.
package com.revenuecat.purchases

class Package(val identifier: String, val title: String = identifier, val entitlement: String? = null)
