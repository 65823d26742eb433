// Stand-in: RevenueCat's Amazon Appstore billing (the RevenueCat SDK is not served): there is no
// Amazon store here. a(billing) runs its connection step, which finds no store; b(callback) hands a
// caller the store's error, so nothing is bought.
package com.revenuecat.purchases.amazon;

import com.revenuecat.purchases.PurchasesError;

import kotlin.jvm.functions.Function1;

public class AmazonBilling {
    public boolean connected;

    public static void a(AmazonBilling billing) {
        billing.connected = false;
    }

    @SuppressWarnings("unchecked")
    public static void b(Function1 callback) {
        callback.invoke(new PurchasesError("The Amazon Appstore is not available."));
    }
}
