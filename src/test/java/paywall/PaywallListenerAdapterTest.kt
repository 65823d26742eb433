package paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PaywallListenerAdapterTest {
    @Test
    fun onlyAFinishedPurchaseOrRestoreReachesThePaywallsCallback() {
        val reported = mutableListOf<CustomerInfo?>()
        val listener = PaywallListenerAdapter { reported += it }

        // Starts, cancels and errors leave the paywall open: nothing is reported.
        listener.onPurchaseStarted(Package("monthly"))
        listener.onPurchaseCancelled()
        listener.onPurchaseError(PurchasesError("declined"))
        listener.onRestoreStarted()
        listener.onRestoreError(PurchasesError("nothing to restore"))
        assertTrue(reported.isEmpty())

        // Billing's answer here is unpaid: the info passed on carries no active entitlement.
        val purchased = CustomerInfo()
        val restored = CustomerInfo()
        listener.onPurchaseCompleted(purchased, StoreTransaction(null))
        listener.onRestoreCompleted(restored)
        assertEquals(2, reported.size)
        assertSame(purchased, reported[0])
        assertSame(restored, reported[1])
        assertTrue(reported[0]!!.entitlements.active.isEmpty())
    }
}
