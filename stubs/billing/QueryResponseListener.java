// Stands for Play Billing's PurchasesResponseListener (not served).
package billing;

import java.util.List;

public interface QueryResponseListener {
    void onQueryResponse(BillingResponse result, List<Object> purchases);
}
