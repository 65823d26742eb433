package ad

/**
 * The listener told when a shown app-open ad is done (dismissed or failed to show). The user goes
 * back to the activity the ad covered, so there is nothing more to do.
 */
class DatabaseAccess {
    fun onShowAdComplete() {
    }
}
