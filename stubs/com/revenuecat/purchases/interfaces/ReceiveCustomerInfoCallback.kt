// Stands for RevenueCat's ReceiveCustomerInfoCallback (the RevenueCat SDK is not served): the answer
// to a customer-info look-up.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)

    fun onError(error: PurchasesError)
}
