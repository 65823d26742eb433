// Stands for RevenueCat's Package (the RevenueCat SDK is not served): one offering's package, by
// identifier.
package com.revenuecat.purchases

class Package(val identifier: String)
