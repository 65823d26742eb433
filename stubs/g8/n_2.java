// Stand-in: a Play Billing request (R8 name n_2; Play Billing's client is not served here) that RevenueCat's
// BillingWrapper runs.
package g8;

public interface n_2 {
    void a();
}
