package events

/**
 * An event for a subscription to emit, built by kind: kind 9 is the paywall's dismissal, which
 * runs its callback once whatever the subscription shows first is gone.
 */
class EventAction(private val callback: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> callback()
        }
    }
}
