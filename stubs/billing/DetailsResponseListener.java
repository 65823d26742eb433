// Stands for Play Billing's ProductDetailsResponseListener (not served).
package billing;

import java.util.List;

public interface DetailsResponseListener {
    void onDetailsResponse(BillingResponse result, List<Object> details);
}
