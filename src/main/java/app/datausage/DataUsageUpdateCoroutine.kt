/*
 * Runs the sticky notification service's update loop, which repeats while isRunning stays true.
 * Each pass turns the active network into a code in AppPreferences.networkType, then computes
 * usage: against a plan limit when monitoring, otherwise as today's totals per network type. It
 * can then send one-time 80% and 100% limit alerts, calls finishUsageUpdate and refreshes the
 * ongoing notification. Once a day, when the network is known, it saves a sync time and, with
 * consent, starts a device data report.
 */
package app.datausage

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.telephony.TelephonyManager
import app.data.AppUsageTracker
import app.format.formatUsage
import app.permission.hasNotificationPermission
import app.preferences.AppPreferences
import app.telemetry.DeviceDataReporter
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.notifications.stickynotification.StickyNotificationService

// Network type codes: 0 mobile, 1 roaming, 2 wifi, 3 no usable network, -1 service stopped
suspend fun StickyNotificationService.dataUsageUpdateCoroutine() {
    isRunning = true
    // TrafficStats returns -1 when the device does not support the counters, so this flag records
    // whether traffic statistics can be read at all.
    AppPreferences.trafficAvailable = TrafficStats.getTotalRxPackets() != -1L
    dataUsageUtil = AppUsageTracker(this, null)
    // A missing key gives 0, so the first pass on a known network always meets the 24-hour
    // condition below.
    lastSyncTime = sharedPrefUtil.getLong("UserAppDetailsLastSyncTime", 0L)


    while (isRunning) {
        if (!hasNotificationPermission()) {                  // Stop if user denied notification permission
            isRunning = false
            // -1 marks the stopped service and also blocks the daily sync check.
            AppPreferences.networkType = -1
            stopSelf();
            break
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A failed lookup becomes null here and is reported as code 3 below.
        val capabilities = try {
            val network = connectivityManager.activeNetwork                      // Get the network
            connectivityManager.getNetworkCapabilities(network).also { networkCapabilities = it }
        } catch (e: Exception) {
            null
        }


        // No active network, or one whose capabilities cannot be read, gives null capabilities,
        // reported as code 3.
        if (capabilities == null) {
            AppPreferences.networkType = 3
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        ) {
            // Wi-Fi counts only with validated internet; an unvalidated Wi-Fi link falls through
            // to the last branch and gets code 3.
            AppPreferences.networkType = 2
        } else if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true &&
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        ) {

            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Cellular with validated internet is 1 while roaming, else 0.
            AppPreferences.networkType =
                if (tm.isNetworkRoaming) 1
                else 0
        } else {
            // Any other transport, or a link without validated internet, is code 3, and then
            // waitForNetwork is called with 1000L.
            AppPreferences.networkType = 3
            waitForNetwork(1000L)
        }

        prepareUsageState()
        if (AppPreferences.isMonitoring) {
            // The tracker and its usagePeriod get the same window, so both read usage over one
            // period.
            dataUsageUtil.startTime = startTime
            dataUsageUtil.endTime = endTime
            dataUsageUtil.usagePeriod.startTime = startTime
            dataUsageUtil.usagePeriod.endTime = endTime

            // Usage for planNetworkType minus the zenvoZaApps sum; 500 MB total with 120 MB from
            // those apps gives 380 MB.
            usedBytes = (dataUsageUtil.getUsageMillis(planNetworkType) -
                    networkTypeUtils.sumZenvoZaUsage(zenvoZaApps, dataUsageUtil, planNetworkType))
            notificationWithPlanData = notificationWithPlanData.copy(
                dataUsed = formatUsage(1, usedBytes),
                dataRemaining = if (notificationWithPlanData.isLimitedDataPlan) {
                    // Goes negative once over the limit: 1000 limit with 1200 used passes -200 to
                    // formatUsage.
                    val remaining = (dataLimitBytes - usedBytes)
                    formatUsage(1, remaining)
                } else {
                    ""
                }
            )
        } else {
            // Codes 0, 1 and 2 passed to formatTime match the mobile, roaming and Wi-Fi codes set
            // above.
            dataUsageUtil.updateToToday()
            notificationWithoutPlanData =
                notificationWithoutPlanData.copy(
                    networkTypeUtils.getNetworkTypeLabel(applicationContext,
                        AppPreferences.networkType
                    ),
                    todayUsage = dataUsageUtil.formatTotalTime(),
                    mobileUsage = dataUsageUtil.formatTime(0),
                    roamingUsage = dataUsageUtil.formatTime(1),
                    wifiUsage = dataUsageUtil.formatTime(2)
                )
        }

        //fire alerts after usage is ready
        if (AppPreferences.isMonitoring && !AppPreferences.limitReached) {
            if (limitAlertsEnabled) {
                // With a 1,000,000,000-byte limit, the 80% threshold is 800,000,000; 850,000,000
                // used sends only the 80% alert. Once usage reaches the limit, the else branch is
                // skipped, so the 80% alert is not sent.
                if (usedBytes >= dataLimitBytes) {
                    if (show100Warning && !sent100Warning) {
                        notificationUtil.showAlert(
                            this@dataUsageUpdateCoroutine.getString(R.string.data_limit_warning_100),
                            this@dataUsageUpdateCoroutine.getString(R.string.you_have_used_100_of_data)
                        )
                        // The sent flags keep each alert from repeating on every pass.
                        sent100Warning = true
                    }
                } else if (usedBytes >= (dataLimitBytes * 0.80).toLong() && show80Warning && !sent80Warning) {
                    notificationUtil.showAlert(
                        this@dataUsageUpdateCoroutine.getString(R.string.data_limit_warning_80),
                        this@dataUsageUpdateCoroutine.getString(R.string.you_have_used_80_of_data)
                    )
                    sent80Warning = true
                }
            }
        }
        finishUsageUpdate()

        if (AppPreferences.isMonitoring) {
            // The payload matches the branch that was filled above for this pass.
            notificationUtil.createOrUpdateNotification(networkSpeed, notificationWithPlanData)

        } else {
            notificationUtil.createOrUpdateNotification(
                networkSpeed,
                notificationWithoutPlanData
            )
        }

        // Check if 24 hours have passed and the network type is known
        if (((System.currentTimeMillis() - lastSyncTime) >= (24 * 60 * 60 * 1000L)) &&   // 24 hours in ms
            AppPreferences.networkType != 3 &&
            AppPreferences.networkType != -1
            ) {
            // Update last sync time
            lastSyncTime = System.currentTimeMillis()
            // The time is saved before the report starts, so a restart within 86,400,000 ms does
            // not report again.
            sharedPrefUtil.edit().putLong("UserAppDetailsLastSyncTime", lastSyncTime).apply()

            // Report only when data collection consent was given
            val data = sharedPrefUtil.getBoolean("IS_DATA_COLLECTION_CONSENT_GIVEN", false)
            if (data) {
                // A missing consent key reads as false, so no report is started.
                DeviceDataReporter(applicationContext).startOperation2()
            }

        }
    }
}
