// Stands for Play Billing's BillingClientImpl (not served): it logs results and holds the
// purchases listener; this build has no billing, so nothing is ever bought.
package billing;

import android.util.Log;

import java.util.List;

public final class BillingService {
    /** Play Billing's PurchasesUpdatedListener. */
    public interface PurchasesListener {
        void onPurchasesUpdated(BillingResponse result, List<Object> purchases);
    }

    /** Play Billing's broadcast manager: where purchase updates go. */
    public static final class BroadcastManager {
        public PurchasesListener purchasesUpdatedListener;
    }

    public final BroadcastManager broadcastManager = new BroadcastManager();

    public void logResult(int reason, int operation, BillingResponse result) {
        Log.d("BillingClient", "reason " + reason + " operation " + operation + " code " + result.responseCode);
    }
}
