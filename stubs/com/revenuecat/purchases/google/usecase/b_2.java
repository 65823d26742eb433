// Stands for a RevenueCat use case (not served) that a billing call's result and list are handed to.
package com.revenuecat.purchases.google.usecase;

import billing.BillingResponse;

import java.util.List;

public interface b_2 {
    void a(BillingResponse result, List<Object> items);
}
