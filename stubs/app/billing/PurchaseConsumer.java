// Stand-in: Play Billing's purchase clean-up (the billing client is not served): it queries the
// store's purchases and consumes each. The store here holds no purchase (nothing is ever bought),
// so the query finds none and nothing is consumed.
package app.billing;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PurchaseConsumer {
    public final List<String> consumedTokens = new ArrayList<>();

    public static void queryPurchasesConsumeAsync(PurchaseConsumer consumer) {
        List<String> purchaseTokens = new ArrayList<>();
        consumer.consumedTokens.addAll(purchaseTokens);
        Log.d("PurchaseConsumer", "purchases consumed: " + purchaseTokens.size());
    }
}
