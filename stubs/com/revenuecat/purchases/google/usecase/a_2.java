// Stands for a RevenueCat use case (not served) that a billing call's result is handed to.
package com.revenuecat.purchases.google.usecase;

import billing.BillingResponse;

public interface a_2 {
    void c(BillingResponse result);
}
