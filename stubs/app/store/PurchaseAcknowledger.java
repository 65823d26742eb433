// Stand-in: Play Billing's acknowledgement of pending purchases (the billing client is not served):
// the store here holds no purchase (nothing is ever bought), so none is acknowledged.
package app.store;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAcknowledger {
    public final List<String> acknowledgedTokens = new ArrayList<>();

    public static void acknowledgePendingPurchases(PurchaseAcknowledger acknowledger) {
        List<String> pendingTokens = new ArrayList<>();
        acknowledger.acknowledgedTokens.addAll(pendingTokens);
        Log.d("PurchaseAcknowledger", "purchases acknowledged: " + pendingTokens.size());
    }
}
