package subscription

/** What a view model holds for its screen's lifetime; cancel lets it go when the view model is cleared. */
interface Subscription {
    fun cancel()
}
