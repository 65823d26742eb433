package prefs

/** Values the app keeps for the running process. */
object AppPreferences {
    /** The PackageManager change sequence number the app catalogue was last synced to. */
    @JvmStatic
    var lastSequenceNumber: Int = 0

    /** Set when a data plan was deleted, so screens showing plans reload them. */
    @JvmStatic
    var deleteLiveData: Boolean = false
}
