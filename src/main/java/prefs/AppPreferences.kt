package prefs

import android.content.Context
import android.preference.PreferenceManager

/** Values the app keeps for the running process. */
object AppPreferences {
    /** The PackageManager change sequence number the app catalogue was last synced to. */
    @JvmStatic
    var lastSequenceNumber: Int = 0

    /**
     * The setting that points the measurement SDK's servers somewhere else: a base URL such as
     * "http://127.0.0.1:8080" kept in the default preferences. Unset, the SDK uses its own hosts.
     */
    const val SERVER_BASE_URL_KEY = "SPROBE_SERVER_BASE_URL"

    /** Speed-test log server; "/logs" is appended. */
    @JvmField
    var logServerUrl: String = "https://telemetry.example"

    /** Speed-test API: the server list. */
    @JvmField
    var apiUrl: String = "https://telemetry.example/api/servers"

    /** LogA server for stored reports; "/loga" is appended. */
    @JvmField
    var backupUrl: String = "https://telemetry.example"

    var logUrl: String = "https://telemetry.example"

    /** Identifies this app to the speed-test API. */
    @JvmField
    var clientInfo: String = "android"

    @JvmField
    var logPermissionGranted: Boolean = false

    @JvmField
    var outdoorDetectionEnabled: Boolean = false

    private val permissions = Permissions()

    /** What the measurement SDK may do, and where its logger is. */
    class Permissions {
        @JvmField var apiUrl: String = "https://logger.service.example"
        @JvmField var probeAllowed: Boolean = true
        @JvmField var passiveAllowed: Boolean = true
        @JvmField var wifiOnly: Boolean = false
        @JvmField var mobileBackupAllowed: Boolean = false
        @JvmField var sendToProbeApi: Boolean = false
    }

    @JvmStatic
    fun get(context: Context): AppPreferences = load(context)

    @JvmStatic
    fun getInstance(context: Context): AppPreferences = load(context)

    @JvmStatic
    fun getPermissions(context: Context): Permissions {
        load(context)
        return permissions
    }

    /** Reads the server setting; every server URL of the SDK follows it. */
    @JvmStatic
    fun load(context: Context): AppPreferences {
        val base = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_BASE_URL_KEY, null)
        if (!base.isNullOrEmpty()) {
            logServerUrl = base
            apiUrl = "$base/api/servers"
            backupUrl = base
            logUrl = base
            permissions.apiUrl = base
        }
        return this
    }

    @JvmStatic
    fun update(context: Context, unused: Any?) {
        load(context)
    }

    @JvmStatic
    fun refresh(context: Context) {
        load(context)
    }

    fun isOutdoorDetectionEnabled(): Boolean = outdoorDetectionEnabled
}
