// Stands for Play Billing's canned results (not served): the one a timed-out call gets.
package billing;

public final class BillingResponses {
    public static final BillingResponse TIMEOUT = new BillingResponse(-3, "Timeout communicating with service.");

    private BillingResponses() {
    }
}
