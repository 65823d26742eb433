// Stand-in: RevenueCat's BillingWrapper (the RevenueCat SDK is not served): f(request, wrapper) runs a billing
// request; d(onError, error) hands a failure to its callback. There is no Play Billing client here: nothing is paid.
package com.revenuecat.purchases.google;

import com.revenuecat.purchases.PurchasesError;

import kotlin.jvm.functions.Function1;

public class BillingWrapper {
    public static void f(g8.n_2 request, BillingWrapper wrapper) {
        request.a();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Function1 onError, PurchasesError error) {
        onError.invoke(error);
    }
}
