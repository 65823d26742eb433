package premium

/**
 * Whether the user has an active subscription, for this process. Start-up sets it from
 * IS_PREMIUM_USER in settings_shared_preferences_file and billing updates it; it is false until
 * then, so premium features stay locked.
 */
object PremiumFlags {
    @JvmField
    var isPremiumUser: Boolean = false

    /** billing's name for the same flag. */
    var isPremium: Boolean
        get() = isPremiumUser
        set(value) {
            isPremiumUser = value
        }

    @JvmField
    var pendingRefresh: Boolean = false

    /** An action waiting to run once the launcher activity's screen is up; cleared each time it is created. */
    @JvmField
    var pendingAction: Any? = null

    /** Set while the launcher activity was opened from the widget to show data usage (its intent's extra). */
    @JvmField
    var openDataUsageFromWidget: Boolean = false
}
