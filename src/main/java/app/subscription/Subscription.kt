package app.subscription

/** Work a view model holds for its lifetime and cancels when it is cleared. */
interface Subscription {
    fun cancel()

    /** The name the tips list's view model calls cancel by. */
    fun clear() = cancel()
}
