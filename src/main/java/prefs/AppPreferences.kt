package prefs

import android.content.Context
import android.location.Location
import android.preference.PreferenceManager
import app.util.AppUtils
import com.bradania.android.sdk.data.model.ProbeConfig
import com.google.gson.Gson
import kotlinx.coroutines.ensureActive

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

    /** networkType under the name the tips list reads it by. */
    @JvmStatic
    val connectivityState: Int get() = networkType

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

    /** Config API of the measurement SDK. */
    @JvmField
    var configUrl: String = "https://telemetry.example/config"

    /** Where the last probe configuration from the config API is kept (JSON). */
    const val PROBE_CONFIG_KEY = "SPROBE_PROBE_CONFIG"

    @JvmField
    var clientInfo: String = "android"

    @JvmField
    var logPermissionGranted: Boolean = false

    @JvmField
    var outdoorDetectionEnabled: Boolean = false

    private val permissions = Permissions()

    /** Location permissions the SDK asks of a speed test: 85 wants both coarse and fine location. */
    var locationMode: Int = 0

    /** locationMode under the name the probe commands read it by (85: the free app's "<FREE>" entries apply). */
    var eq: Int
        get() = locationMode
        set(value) { locationMode = value }

    /** Whether the in-app review flow follows a successful speed test (the review settings turn it on). */
    var isReviewEnabled: Boolean = false

    /** In-app review settings from the remote config (the splash writes them). */
    var reviewEnabled: Boolean
        @JvmName("getReviewEnabledSetting") get() = isReviewEnabled
        @JvmName("setReviewEnabledSetting") set(value) { isReviewEnabled = value }

    var reviewTriggerCount: Int = 0

    var reviewIntervalDays: Int = 0

    var reviewMaxPrompts: Int = 0

    /** Whether a returning user's home load asks for the permission again (UserStateLoader); nothing sets it yet. */
    var showPermissionPrompt: Boolean = false

    /** A permission prompt waits for a device that supports it (UserStateLoader); nothing sets it yet. */
    var permissionPromptPending: Boolean = false

    /** The app's settings file, settings_shared_preferences_file, as the last load(context) opened it. */
    lateinit var prefs: android.content.SharedPreferences

    /** The premium flag billing last stored; false when it never did. */
    fun isPremiumUser(): Boolean = prefs.getBoolean("IS_PREMIUM_USER", false)

    /** The server setting as last loaded. */
    @Volatile
    private var serverBaseUrl: String? = null

    /** What the measurement SDK may do, and where its logger is. */
    class Permissions {
        @JvmField var apiUrl: String = "https://logger.service.example"
        @JvmField var probeAllowed: Boolean = true
        @JvmField var passiveAllowed: Boolean = true
        @JvmField var wifiOnly: Boolean = false
        @JvmField var mobileBackupAllowed: Boolean = false
        @JvmField var sendToProbeApi: Boolean = false

        /** Whether the SDK may run an active test (a speed test) at all. */
        val granted: Boolean get() = probeAllowed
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

    /** What the SDK may do, as a speed test's start checks it. */
    @JvmStatic
    fun getPermissionState(context: Context): Permissions = getPermissions(context)

    /** Reads the server setting; every server URL of the SDK follows it. */
    @JvmStatic
    fun load(context: Context): AppPreferences {
        prefs = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        val base = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_BASE_URL_KEY, null)
        serverBaseUrl = base?.ifEmpty { null }
        if (!base.isNullOrEmpty()) {
            logServerUrl = base
            apiUrl = "$base/api/servers"
            backupUrl = base
            logUrl = base
            configUrl = "$base/config"
            permissions.apiUrl = base
        }
        return this
    }

    /**
     * A fixed service address the SDK names (IP-location and trace look-ups), moved to where the
     * server setting points; unchanged while the setting is unset.
     */
    @JvmStatic
    fun resolve(url: String): String {
        val base = serverBaseUrl ?: return url
        val path = url.indexOf('/', url.indexOf("://") + 3)
        return if (path < 0) base else base + url.substring(path)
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

    /** The probe configuration last read from the config API, or null. */
    @JvmStatic
    fun getProbeConfig(context: Context, location: Location?): ProbeConfig? {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString(PROBE_CONFIG_KEY, null)
            ?: return null
        return try {
            Gson().fromJson(json, ProbeConfig::class.java)
        } catch (e: Exception) {
            AppUtils.logStackTrace(e)
            null
        }
    }

    /** getProbeConfig under the name the probe commands call it by (SwitchRunnable case 16). */
    @JvmStatic
    fun findProbeConfig(context: Context, location: Location?): ProbeConfig? = getProbeConfig(context, location)

    @JvmStatic
    fun logInterrupted(e: InterruptedException) {
        AppUtils.logThrowable("Interrupted", e)
    }

    /** RxJava's RxJavaPlugins.onError: an error no observer can take goes to the plugins' handler. */
    @JvmStatic
    fun reportError(error: Throwable) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error)
    }

    /** kotlinx.coroutines' ensureActive, which R8 merged in here (the chart model's update checks it). */
    @JvmStatic
    fun ensureActive(context: kotlin.coroutines.CoroutineContext) {
        context.ensureActive()
    }

    /** Mutex.unlock with no owner, which R8 merged in here (the chart model's update lock). */
    @JvmStatic
    fun unlockMutex(mutex: kotlinx.coroutines.sync.Mutex) {
        mutex.unlock()
    }
}
