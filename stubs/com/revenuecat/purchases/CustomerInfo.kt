// Stands for RevenueCat's CustomerInfo (the RevenueCat SDK is not served): what the store knows of
// the user. The stand-in is only ever made unpaid, with no active entitlement.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos = EntitlementInfos(emptyMap()))
