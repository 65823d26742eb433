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
}
