package app.home

import android.content.Context
import android.net.NetworkTemplate
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.AppUsageTracker
import app.date.CustomDate
import app.entries.DataToggle
import app.entries.UsageEntry
import app.model.LoadNetworkAction
import app.model.NetworkSelectAction
import app.model.NetworkSelection
import app.model.UiState
import apps.AppsRepository
import entity.AppEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows

@RunWith(RobolectricTestRunner::class)
class DataUsageViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Runs what the state writes posted to the main thread (see PlanViewModelTest). */
    @After
    fun runPostedWork() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    private fun awaitLoaded(viewModel: DataUsageViewModel, done: (UiState) -> Boolean): UiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.menuState.value) && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.menuState.value
    }

    @Test
    fun totalsSharesChartAndAppListFollowTheTogglesAndTheRange() {
        val database = MyDatabase.getInstance(context)
        runBlocking(Dispatchers.IO) {
            database.clearAllTables()
            AppsRepository(database.appsDao()).saveApps(
                listOf(AppEntry("Maps", "com.example.maps", 0, 10001, false), AppEntry("Chat", "com.example.chat", 0, 10002, false))
            )
        }
        installApp(context, "com.example.maps", 10001, "Maps")
        installApp(context, "com.example.chat", 10002, "Chat")
        // Every window the screen asks about holds 3 KB mobile, 1 KB roaming and 4 KB Wi-Fi.
        serveStatsRows(
            context, listOf(
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 2_048, 1_024),
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, true, 1_024, 0),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10002, false, 4_096, 0),
            )
        )
        // Today's tab, every network on.
        val viewModel = DataUsageViewModel(AppUsageTracker(context, AppsRepository(database.appsDao())), "0", "0")
        viewModel.checkPermissions(context)
        var state = awaitLoaded(viewModel) { viewModel.checkPermissionsFlag.value && !it.isUsageLoading }

        val summary = state.summary!!
        assertEquals(listOf("8.0 KB", "3.0 KB", "1.0 KB", "4.0 KB"), listOf(summary.totalData, summary.mobileData, summary.roamingData, summary.wifiData))
        assertEquals(listOf(135f, 45f, 180f), summary.dataCircles.map { (it as UsageEntry).angle })
        // 24 hourly bars, labelled every fourth hour.
        val chart = state.chartData!!
        assertEquals(24, chart.data.wifi.size)
        assertEquals(listOf(3072L) to listOf(1024L), chart.data.mobile.distinct() to chart.data.roaming.distinct())
        assertEquals(listOf("0:0", "4:0", "8:0", "12:0", "16:0", "20:0"), chart.labels.map { it.label })
        assertEquals("8.0 KB", chart.max)
        assertEquals(listOf("Chat", "Maps"), state.usageList.map { it.label })
        assertEquals(listOf("62.50%", "37.50%"), state.usageList.map { it.percent })

        // The 7-day tab: 14 half-day bars, one weekday label a day.
        viewModel.refreshData(NetworkSelectAction(1))
        state = awaitLoaded(viewModel) { it.netType == 1 && !it.isLoading && !it.isUsageLoading }
        assertEquals(14, state.chartData!!.data.mobile.size)
        assertEquals(7, state.chartData!!.labels.size)

        // The filter sheet: Wi-Fi off and one custom day.
        val toggles = listOf(DataToggle(R.string.mobile_data, 0, true), DataToggle(R.string.roaming_data, 1, true), DataToggle(R.string.wifi, 2, false))
        viewModel.refreshData(LoadNetworkAction(NetworkSelection(toggles, 5, CustomDate(3, 1, 2025)), "3 Feb 2025"))
        state = awaitLoaded(viewModel) { it.netType == 3 && !it.isLoading && !it.isUsageLoading }
        assertEquals("3 Feb 2025", state.selectionLabel)
        assertEquals(listOf("4.0 KB", "0 B"), listOf(state.summary!!.totalData, state.summary!!.wifiData))
        assertEquals(listOf("00:00", "4:00", "8:00", "12:00", "16:00", "20:00", "24:00"), state.chartData!!.labels.map { it.label })
        val series = state.chartData!!.data
        assertEquals(listOf(3072L) to listOf(1024L), series.mobile.distinct() to series.roaming.distinct())
        assertEquals("Maps", state.usageList.first().label)
    }
}
