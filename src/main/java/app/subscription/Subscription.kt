package app.subscription

/** Work a view model holds for its lifetime and cancels when it is cleared. */
interface Subscription {
    fun cancel()

    /** The name the tips list's view model calls cancel by. */
    fun clear() = cancel()

    /** Hands an event on; a subscription that shows something first (an ad) runs it once that is gone. */
    fun emit(event: () -> Unit) = event()

    /** Gets ready what the subscription shows before its events (its ad); nothing to do for others. */
    fun reset() {}

    companion object {
        /**
         * reset in the form the view models' Java code calls it, with the two optional arguments
         * left to their defaults (the default mask); a null subscription has nothing to reset.
         */
        @JvmStatic
        fun reset(subscription: Subscription?, first: Any?, second: Any?, defaults: Int) {
            subscription?.reset()
        }
    }
}
