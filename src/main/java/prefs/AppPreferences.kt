package prefs

/** Values the app keeps for the running process. */
object AppPreferences {
    /** The PackageManager change sequence number the app catalogue was last synced to. */
    @JvmStatic
    var lastSequenceNumber: Int = 0

    /** Set when a data plan was deleted, so screens showing plans reload them. */
    @JvmStatic
    var deleteLiveData: Boolean = false

    /** The current network: 0 mobile, 1 roaming, 2 Wi-Fi, 3 no usable network, -1 usage service stopped. */
    @JvmStatic
    var networkType: Int = -1

    /** Whether the sticky notification shows the live speed (otherwise its compact form). */
    @JvmStatic
    var showSpeedNotification: Boolean = true

    /** Set when the plans changed, so the sticky notification looks its plan up again. */
    @JvmStatic
    var forceRefresh: Boolean = false

    /** Whether the sticky notification found a plan for the current network. */
    @JvmStatic
    var hasPlanData: Boolean = false

    @JvmStatic
    var isMonitoring: Boolean
        get() = hasPlanData
        set(value) { hasPlanData = value }

    @JvmStatic
    var hasDataLimit: Boolean = false

    @JvmStatic
    var limitReached: Boolean = false

    /** Whether the device reports traffic counters (TrafficStats gives -1 when it does not). */
    @JvmStatic
    var trafficAvailable: Boolean = false
}
