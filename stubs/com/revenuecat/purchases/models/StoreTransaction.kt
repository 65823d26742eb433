// Stands for RevenueCat's StoreTransaction (the RevenueCat SDK is not served): the store's record of
// a purchase, by order id.
package com.revenuecat.purchases.models

class StoreTransaction(val orderId: String?)
