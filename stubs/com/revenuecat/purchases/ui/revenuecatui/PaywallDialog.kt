// Stands for RevenueCat UI's PaywallDialog (the RevenueCat SDK is not served): a dialog with the
// current offering's packages, each bought by a tap, a restore and a close. It shows only while the
// user lacks the required entitlement. Purchases and restores go through the Purchases stand-in
// (no payment is taken) and their outcome to the listener.
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

@Composable
fun PaywallDialog(paywallDialogOptions: PaywallDialogOptions) {
    val purchases = Purchases.sharedInstance
    val required = paywallDialogOptions.requiredEntitlementIdentifier
    val shouldShow = remember { mutableStateOf(required == null) }
    LaunchedEffect(required) {
        if (required != null) {
            purchases.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    shouldShow.value = customerInfo.entitlements.active[required] == null
                }

                override fun onError(error: PurchasesError) {
                    shouldShow.value = true
                }
            })
        }
    }
    if (!shouldShow.value) return
    val listener = paywallDialogOptions.listener
    val packages = remember { purchases.currentPackages() }
    Dialog(onDismissRequest = paywallDialogOptions.dismissRequest) {
        Column {
            for (rcPackage in packages) {
                TextButton(onClick = {
                    listener?.onPurchaseStarted(rcPackage)
                    purchases.purchase(
                        rcPackage,
                        onError = { listener?.onPurchaseError(it) },
                        onSuccess = { transaction, customerInfo -> listener?.onPurchaseCompleted(customerInfo, transaction) },
                    )
                }) { Text(rcPackage.title) }
            }
            TextButton(onClick = {
                listener?.onRestoreStarted()
                purchases.restorePurchases(object : ReceiveCustomerInfoCallback {
                    override fun onReceived(customerInfo: CustomerInfo) {
                        listener?.onRestoreCompleted(customerInfo)
                    }

                    override fun onError(error: PurchasesError) {
                        listener?.onRestoreError(error)
                    }
                })
            }) { Text("Restore purchases") }
            TextButton(onClick = paywallDialogOptions.dismissRequest) { Text("Close") }
        }
    }
}
