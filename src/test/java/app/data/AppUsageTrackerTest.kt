package app.data

import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.NetworkTemplate
import androidx.test.core.app.ApplicationProvider
import entity.AppEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows

@RunWith(RobolectricTestRunner::class)
class AppUsageTrackerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun appsAreRankedByBytesWithShareAndForegroundTime() = runBlocking {
        // One thread, as on the main dispatcher: the tracker's four chunks share one stats reader.
        val database = MyDatabase.getInstance(context)
        withContext(Dispatchers.IO) { database.clearAllTables() }
        val apps = AppsRepository(database.appsDao())
        installApp(context, "com.example.maps", 10001, "Maps")
        installApp(context, "com.example.chat", 10002, "Chat")
        installApp(context, "com.example.news", 10003, "News")
        installApp(context, "com.example.idle", 10004, "Idle")
        apps.saveApps(
            listOf(
                AppEntry("Maps", "com.example.maps", 0, 10001, false),
                AppEntry("Chat", "com.example.chat", 0, 10002, false),
                AppEntry("News", "com.example.news", 0, 10003, false),
                AppEntry("Idle", "com.example.idle", 0, 10004, false),
                AppEntry("Tethering", "", 0, AppInfoRepository.TETHERING_UID, true),
            )
        )
        serveStatsRows(
            context, listOf(
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 3_000, 1_000),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10001, false, 1_000, 0),
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, true, 500, 500),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10003, false, 2_000, 1_000),
                StatsRow(NetworkTemplate.MATCH_MOBILE, AppInfoRepository.TETHERING_UID, false, 2_000, 0),
            )
        )
        val tracker = AppUsageTracker(context, apps)
        tracker.updateTimeRange(1)
        val usageStats = Shadows.shadowOf(context.getSystemService(UsageStatsManager::class.java))
        for (day in listOf(0, 2)) {
            val from = tracker.startTime + day * 86_400_000L
            usageStats.addUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName("com.example.maps").setFirstTimeStamp(from + 1_000)
                    .setLastTimeStamp(from + 3_600_000).setTotalTimeInForeground(3_600_000).build()
            )
        }

        val ranking = tracker.loadAppUsage(true, true, true)
        assertEquals(listOf("Maps", "News", "Tethering", "Chat"), ranking.map { it.label })
        assertEquals(listOf("45.45%", "27.27%", "18.18%", "9.09%"), ranking.map { it.percent })
        assertEquals(listOf("2 h", "0 s", "0 s", "0 s"), ranking.map { it.usageTime })
        assertEquals("4.9 KB", ranking[0].usage)
        assertEquals(1_000f / 11_000, ranking[0].angles.sys, 1e-6f)
        assertEquals(true, ranking[2].packageFlags)

        assertEquals(listOf("Maps", "News", "Tethering"), tracker.getTopThreeApps().map { it.appName })
        assertEquals("Wi-Fi data", NetworkTypeUtils.getNetworkTypeLabel(context, NetworkTypeUtils.NETWORK_TYPE_WIFI))
    }
}
