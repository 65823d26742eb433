package prefs

/** Values the app keeps for the running process. */
object AppPreferences {
    /** The PackageManager change sequence number the app catalogue was last synced to. */
    @JvmStatic
    var lastSequenceNumber: Int = 0
}
