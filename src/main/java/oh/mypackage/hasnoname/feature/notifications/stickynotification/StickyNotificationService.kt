/*
 * Keeps a foreground notification showing mobile data usage, either against a stored data plan or
 * without one, and optionally a live speed figure. onStartCommand puts the service in the
 * foreground and, only when AppPreferences.networkType is -1, sets it to 3 and launches
 * dataUsageUpdateCoroutine on the main dispatcher. That loop reaches this service's state through
 * the public properties and the three suspend bridges at the end of the class.
 * refreshNotificationState loads the matching plan, its cycle bounds, data limit, excluded app
 * UIDs and alert settings, and updateSpeed turns traffic deltas into networkSpeedData.
 */
package oh.mypackage.hasnoname.feature.notifications.stickynotification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.os.IBinder
import ad.toSpeedData
import dataplan.DataPlanInfo
import java.util.Calendar
import app.data.AppUsageTracker
import app.data.HostParams
import app.data.NetworkTrafficSampler
import app.data.NetworkTypeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lm.NetworkSpeedData
import no.SharedPrefUtil
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import xb.AppPreferences
import yn.NotificationUtil
import app.notification.NotificationWithPlanData
import app.notification.NotificationWithoutPlanData
import app.datausage.dataUsageUpdateCoroutine

/**
 * StickyNotificationService is a foreground service responsible for showing
 * a notification with the latest data usage.
 */

class StickyNotificationService : Service() {

    lateinit var notificationUtil: NotificationUtil
    private lateinit var planAnalysisUtil: HostParams
    lateinit var sharedPrefUtil: SharedPrefUtil
    private var appUsageTracker: AppUsageTracker? = null
    var networkCapabilities: NetworkCapabilities? = null
    var isRunning = false
    /**
     * Start and end of the current plan cycle in epoch milliseconds; cycleEnd also gates how often
     * refreshNotificationState reloads from the database.
     */
    private var cycleStart: Long = 0L
    private var cycleEnd: Long = 0L
    private var dataLimit: Long = 0L
    private var lastUpdateTime: Long = 0
    private var networkType = 0
    /**
     * Set back to false on each successful plan reload, so a new plan or cycle can raise the 100%
     * and 80% warnings again.
     */
    private var limitReachedNotified = false
    private var limitReached80Notified = false
    private var lastSampleTime: Long = 0
    /**
     * Stays -1 until refreshNotificationState sees a network type other than 3; it is never set to
     * 3.
     */
    private var lastNetworkType = -1
    /**
     * UIDs of the plan's listed apps that are installed on the device, rebuilt on each plan
     * reload.
     */
    private val zenvoZaUids = ArrayList<Int>()
    private var dataAlertsEnabled: Boolean = true
    private var planLimitAlertsEnabled: Boolean = true
    private var planLimit80Enabled: Boolean = true

    // Data can be with plan or without plan
    private var noPlanData = NotificationWithoutPlanData("", "", "", "", "")
    private var withPlanData = NotificationWithPlanData(
        0,
        "0 GB",
        "",
        "0 GB",
        "0 GB",
        "Mobile Data",
        "Tue Jan 09",
        true
    )

    private suspend fun updateSpeed() {
        // With the speed display off, this still waits five seconds, so the caller's loop keeps
        // its pace without sampling traffic.
        if (AppPreferences.showSpeedNotification == false) {
            // Speed not enabled → don't sample traffic
            waitQuietly(5000L)  // just a delay, no traffic sampling
            return
        }

        // Rx (Download) and Tx (Upload) in bytes
        trafficSampler.sample()
        val rxBytesDelta = trafficSampler.currentRxBytes - trafficSampler.previousRxBytes
        // Upload and download deltas since the previous sample are summed, e.g. rx 3000 and tx
        // 1000 bytes give 4000 bytes passed to toSpeedData.
        val totalilly: Long = trafficSampler.currentTxBytes - trafficSampler.previousTxBytes + rxBytesDelta
        networkSpeedData = totalilly.toSpeedData()
    }

    private val trafficSampler = NetworkTrafficSampler()
    private var networkSpeedData: NetworkSpeedData = NetworkSpeedData()
    val networkTypeUtils = NetworkTypeUtils()

    /**
     * Check if plan is available in DB and fills withPlanData with corresponding data
     * If plan is not available schedules the next check for the coming midnight
     */
    private suspend fun refreshNotificationState() {
        // With networkType 3 and no concrete type seen yet, no plan can be matched, so the check
        // is pushed to the next midnight.
        if (AppPreferences.networkType == 3) {
            if (lastNetworkType == -1) {
                scheduleNextMidnight(); return
            }
            if (AppPreferences.forceRefresh == false && cycleEnd > System.currentTimeMillis()) return
        }

        // Skips the database while the cycle is still running and the network type is unchanged;
        // forceRefresh overrides this.
        if (AppPreferences.forceRefresh == false && cycleEnd > System.currentTimeMillis() && lastNetworkType == AppPreferences.networkType) return

        val different_plan_object = MyDatabase.getDatabase(applicationContext).dataPlanInfoDao()
        val your_plans: List<DataPlanInfo> = different_plan_object.getAll()

        // Type 3 falls back to the last concrete type, so the plan for that network stays
        // selected.
        val networkTypeToUse =
            if (AppPreferences.networkType == 3) lastNetworkType else AppPreferences.networkType

        // Only the first plan with a matching network type is used.
        val activePlan =  your_plans.find { it.networkType == networkTypeToUse }

        // With no plan, hasPlanData becomes false and cycleEnd moves to the next midnight, so the
        // early return above holds until then.
        if (activePlan == null) {
            scheduleNextMidnight()
        } else {
            AppPreferences.hasPlanData = true
            // A plan whose limit is infinite counts as having plan data but no data limit.
            AppPreferences.hasDataLimit = activePlan.dataLimitValues.isInfinite == false

            withPlanData = planAnalysisUtil.buildDisplayModel(activePlan)
            cycleStart = planAnalysisUtil.startDate
            cycleEnd = planAnalysisUtil.endDate
            dataLimit = planAnalysisUtil.dataLimitInBytes
            networkType = activePlan.networkType

            zenvoZaUids.clear()
            // A package that is not installed throws NameNotFoundException and is skipped, so the
            // list may hold fewer UIDs than the plan names.
            if (activePlan.numberOfZenvoZaApps > 0) {
                val db = MyDatabase.getDatabase(applicationContext).zenvoZaAppDao().getAll(activePlan.planId)
                for (app in db) {
                    try {
                        val uid = packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).uid
                        zenvoZaUids.add(uid)
                    } catch (_: PackageManager.NameNotFoundException) {
                    }
                }
            }

            // Alert switches default to enabled when the settings file has no value for them.
            val prefs = applicationContext.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
                dataAlertsEnabled = prefs.getBoolean("DATA_ALERTS_ENABLED", true)
                planLimitAlertsEnabled = prefs.getBoolean("PLAN_LIMIT_REACHED", true)
                limitReachedNotified = false
                planLimit80Enabled = prefs.getBoolean("PLAN_LIMIT_REACHED_80_PERCENT", true)
                limitReached80Notified = false
        }
        // Cleared after any reload attempt, including one that found no plan.
        AppPreferences.forceRefresh = false

        val currentNetwork = AppPreferences.networkType
        // Only a concrete type changes lastNetworkType, so a later 3 keeps the previous one.
        if (lastNetworkType != currentNetwork && currentNetwork != 3
        ) lastNetworkType = currentNetwork

        // Rebinds the builder that matches the current speed setting, since that setting can
        // change between refreshes.
        if (AppPreferences.showSpeedNotification)
            notificationUtil.speedNotificationBuilder = notificationUtil.builtNotification
        else notificationUtil.compactNotificationBuilder = notificationUtil.compactNotification
    }
    /**
     * Any exception from delay, cancellation included, is caught, so callers always return
     * normally from the wait.
     */
    private suspend fun waitQuietly(millis: Long) {
        try {
            delay(millis)
        } catch (_: Exception) {
        }
    }
    /**
     * Example: at 15:40:12 on the 9th, the fields become 00:00:00 on the 9th and adding a day
     * gives 00:00:00 on the 10th; the milliseconds field is left as it was.
     */
    private fun scheduleNextMidnight() {
        AppPreferences.hasPlanData = false
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.add(Calendar.DAY_OF_MONTH, 1)
        cycleEnd = cal.timeInMillis
    }

    /**
     * Started service only; binding returns no binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Created here because onStartCommand needs these builders to call startForeground.
        notificationUtil = NotificationUtil(applicationContext)
        if (AppPreferences.showSpeedNotification) notificationUtil.speedNotificationBuilder = notificationUtil.builtNotification else notificationUtil.compactNotificationBuilder = notificationUtil.compactNotification
        planAnalysisUtil = HostParams(this)
        sharedPrefUtil = SharedPrefUtil(applicationContext)
    }

    override fun onDestroy() {
        isRunning = false
        // Setting -1 lets the next onStartCommand launch the usage loop again.
        AppPreferences.networkType = -1
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // If going to the foreground fails, the user sees an error, the start state is reset
            // and START_NOT_STICKY keeps the system from recreating the service.
            if (AppPreferences.showSpeedNotification) startForeground(15, notificationUtil.builtNotification.build()) else startForeground(15, notificationUtil.compactNotification.build())
        } catch (_: Exception) {
            notificationUtil.showError(getString(R.string.unable_to_view_data_usage))
            isRunning = false
            AppPreferences.networkType = -1
            return START_NOT_STICKY
        }

        // The -1 check ensures that repeated start commands launch only one loop; setting 3 first
        // marks the loop as started.
        if (AppPreferences.networkType == -1) {
            AppPreferences.networkType = 3
            CoroutineScope(Dispatchers.Main).launch {
                // Keeps sampling speed and refreshing plan data until the service stops
                dataUsageUpdateCoroutine()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    // The names the usage loop (dataUsageUpdateCoroutine) gives this service's state.
    var dataUsageUtil: AppUsageTracker
        get() = appUsageTracker!!
        set(value) { appUsageTracker = value }
    var lastSyncTime: Long
        get() = lastUpdateTime
        set(value) { lastUpdateTime = value }
    val startTime: Long get() = cycleStart
    val endTime: Long get() = cycleEnd
    val planNetworkType: Int get() = networkType
    @Suppress("UNCHECKED_CAST")
    val zenvoZaApps: ArrayList<Number> get() = zenvoZaUids as ArrayList<Number>
    /**
     * Plain stored value with no backing field of its own elsewhere in this class.
     */
    var usedBytes: Long = 0L
    val dataLimitBytes: Long get() = dataLimit
    var notificationWithPlanData: NotificationWithPlanData
        get() = withPlanData
        set(value) { withPlanData = value }
    var notificationWithoutPlanData: NotificationWithoutPlanData
        get() = noPlanData
        set(value) { noPlanData = value }
    val networkSpeed: NetworkSpeedData get() = networkSpeedData
    val limitAlertsEnabled: Boolean get() = dataAlertsEnabled
    val show100Warning: Boolean get() = planLimitAlertsEnabled
    val show80Warning: Boolean get() = planLimit80Enabled
    /**
     * Read and set by the loop to avoid repeating a warning; refreshNotificationState clears them
     * when a plan is reloaded.
     */
    var sent100Warning: Boolean
        get() = limitReachedNotified
        set(value) { limitReachedNotified = value }
    var sent80Warning: Boolean
        get() = limitReached80Notified
        set(value) { limitReached80Notified = value }
    /**
     * Public bridges to the private helpers, so the loop can wait, refresh plan state and sample
     * speed.
     */
    suspend fun waitForNetwork(millis: Long) = waitQuietly(millis)
    suspend fun prepareUsageState() = refreshNotificationState()
    suspend fun finishUsageUpdate() = updateSpeed()

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
