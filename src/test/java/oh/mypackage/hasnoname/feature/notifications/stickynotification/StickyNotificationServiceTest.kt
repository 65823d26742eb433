package oh.mypackage.hasnoname.feature.notifications.stickynotification

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkTemplate
import androidx.test.core.app.ApplicationProvider
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTrafficStats
import prefs.AppPreferences
import testing.StatsRow
import testing.runMainUntil
import testing.serveStatsRows

@RunWith(RobolectricTestRunner::class)
class StickyNotificationServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val mobileRows = mutableListOf<StatsRow>()

    @After
    fun resetPreferences() {
        AppPreferences.networkType = -1
        AppPreferences.hasPlanData = false
        AppPreferences.showSpeedNotification = true
    }

    private fun onNetwork(transport: Int) {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun mobileUse(bytes: Long) {
        mobileRows.clear()
        mobileRows += StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, bytes, 0)
    }

    private fun alerts() = notifications.allNotifications.filter { it.channelId == "data_alerts" }
        .map { it.extras.getString(Notification.EXTRA_TITLE) }

    private fun sticky() = notifications.getNotification(15)

    private fun storeMobilePlan() = runBlocking(Dispatchers.IO) {
        MyDatabase.getInstance(context).clearAllTables()
        MyDatabase.getInstance(context).planDao().insertPlan(
            DataPlanInfo(
                0, "phone", true, 0, 2, 0, DataLimitValues(0, "1", true),
                DailyRecurringPlan(0, 0), WeeklyRecurringPlan(1), MonthlyRecurringPlan(1),
                ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 28), NonRecurringPlan("0", "0")
            )
        )
    }

    @Test
    fun showsPlanUseAndSpeedAndAlertsOnceAtEightyAndHundredPercent() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        mobileUse(900_000)
        serveStatsRows(context, mobileRows)
        storeMobilePlan()
        ShadowTrafficStats.setMobileRxBytes(10_000)
        ShadowTrafficStats.setMobileTxBytes(2_000)

        val service = Robolectric.buildService(StickyNotificationService::class.java).create().startCommand(0, 1).get()
        assertEquals(15, shadowOf(service).lastForegroundNotificationId)

        // The first pass looks the mobile plan up and finds 900,000 of 1,048,576 bytes used.
        runMainUntil { sticky()?.extras?.getString(Notification.EXTRA_TEXT) != null }
        assertEquals(listOf("Data limit warning"), alerts())
        assertEquals("Mobile data: 878.9 KB of 1 MB used, 145.1 KB left",
            sticky()!!.extras.getString(Notification.EXTRA_TITLE))

        // The next pass has taken its first counter reading: 3 KB down and 1 KB up in its second.
        ShadowTrafficStats.setMobileRxBytes(13_072)
        ShadowTrafficStats.setMobileTxBytes(3_024)
        runMainUntil { sticky()!!.extras.getString(Notification.EXTRA_SUB_TEXT) == "Speed: 4.0 KB/s" }

        mobileUse(1_100_000)
        runMainUntil { alerts().size == 2 }
        assertEquals(listOf("Data limit warning", "Data limit reached"), alerts())
        runMainUntil { sticky()!!.extras.getString(Notification.EXTRA_TITLE) == "Mobile data: 1.0 MB of 1 MB used, -50.2 KB left" }

        // Later passes post no alert again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(2, alerts().size)
        assertTrue(AppPreferences.hasPlanData)
        service.onDestroy()
        assertEquals(-1, AppPreferences.networkType)
    }

    @Test
    fun onWiFiWithOnlyAMobilePlanTheCompactNotificationShowsTodaysUse() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        mobileUse(3_000)
        mobileRows += StatsRow(NetworkTemplate.MATCH_WIFI, 10001, false, 1_000, 1_048)
        serveStatsRows(context, mobileRows)
        storeMobilePlan()
        AppPreferences.showSpeedNotification = false

        Robolectric.buildService(StickyNotificationService::class.java).create().startCommand(0, 1)
        runMainUntil { sticky()?.extras?.getString(Notification.EXTRA_TEXT) != null }
        assertEquals("Wi-Fi data: 4.9 KB today", sticky()!!.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Mobile 2.9 KB, roaming 0 B, Wi-Fi 2.0 KB", sticky()!!.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(null, sticky()!!.extras.getString(Notification.EXTRA_SUB_TEXT))
        assertEquals(false, AppPreferences.hasPlanData)
        assertTrue(alerts().isEmpty())
    }

    @Test
    fun withoutTheNotificationPermissionTheServiceStopsItself() {
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        serveStatsRows(context, mobileRows)
        val service = Robolectric.buildService(StickyNotificationService::class.java).create().startCommand(0, 1).get()
        runMainUntil { shadowOf(service).isStoppedBySelf }
        assertEquals(-1, AppPreferences.networkType)
    }
}
