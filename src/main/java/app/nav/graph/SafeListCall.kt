/*
 * Wraps a source function. Modes 0 to 2 call it only for its side effect and return Unit; any
 * other mode returns its result as a list, or an empty list when the peer is unverified.
 */
package app.nav.graph

import javax.net.ssl.SSLPeerUnverifiedException

class SafeListCall(
    private val source: () -> Any?,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0, 1, 2 -> {
                source()
                return Unit
            }
            else -> {
                // An unverified peer yields an empty list instead of failing.
                return try {
                    // A result that is not a List still throws ClassCastException; only
                    // SSLPeerUnverifiedException is caught.
                    source() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
