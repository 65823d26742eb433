package app.dataplan

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.tips.DataSavingTipsDaoImpl
import apps.AppsRepository
import homestate.UsageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowTrafficStats
import planrepository.DataPlanInfoRepository
import prefs.AppPreferences
import testing.serveStatsRows
import testing.serveTwoAppsUsage

@RunWith(RobolectricTestRunner::class)
class DataUsageViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)

    /** Runs what the state writes posted to the main thread (see PlanViewModelTest). */
    @After
    fun runPostedWork() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    private fun viewModel() = DataUsageViewModel(
        DataInfoRepository(),
        DataSavingTipsDaoImpl(database.dataSavingTipsDao()),
        DataPlanUsageRepository(context),
        AppUsageTracker(context, AppsRepository(database.appsDao()))
    )

    private fun DataInfoRepository() = DataPlanInfoRepository(database.planDao())

    @Test
    fun aPeriodRequestLoadsTheTotalsSplitByNetworkAndTheTopApps() = runBlocking {
        withContext(Dispatchers.IO) { database.clearAllTables() }
        serveTwoAppsUsage(context, database)
        val viewModel = viewModel()

        // Only a UsageRequest loads; anything else leaves the state as it was.
        UsageDataLoader("today", viewModel).load()
        assertEquals("0 KB", viewModel.uiState.value.totalUsage.totalUsage)

        UsageDataLoader(UsageRequest(2), viewModel).load()
        val usage = viewModel.uiState.value.totalUsage
        assertEquals(2, usage.intervalId)
        assertEquals("13.0 KB", usage.totalUsage)
        assertEquals("4.0 KB", usage.mobileData)
        assertEquals("1.0 KB", usage.roamingData)
        assertEquals("8.0 KB", usage.wifiData)
        assertEquals(listOf("Chat", "Maps"), usage.topAppsList.map { it.appName })
        assertEquals(false, viewModel.uiState.value.showTotalUsageLoading)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun theSpeedSectionShowsTheBytesCountedOverOneSecond() = runTest {
        serveStatsRows(context, emptyList())
        val viewModel = viewModel()
        assertEquals("Mobile Data", viewModel.networkInfoState.value.currentNetwork)
        AppPreferences.networkType = 2
        ShadowTrafficStats.setTotalRxBytes(10_000)
        ShadowTrafficStats.setTotalTxBytes(1_000)
        val refresh = launch { NetworkInfoRefresher(viewModel, context).refresh() }
        runCurrent()
        // Within the sampler's one-second wait: 2 MB come in and 3 KB go out.
        ShadowTrafficStats.setTotalRxBytes(10_000 + 2 * 1024 * 1024)
        ShadowTrafficStats.setTotalTxBytes(1_000 + 3 * 1024)
        advanceTimeBy(1_001)
        runCurrent()
        val speed = viewModel.networkInfoState.value
        assertEquals("Wi-Fi data", speed.currentNetwork)
        assertEquals("2.0" to "MB/s", speed.downloadSpeedData.speed to speed.downloadSpeedData.unit)
        assertEquals("3.0" to "KB/s", speed.uploadSpeedData.speed to speed.uploadSpeedData.unit)

        // Hidden: the refresh ends after its next sample.
        viewModel.setAdVisible(false)
        advanceTimeBy(2_000)
        runCurrent()
        assertEquals(true, refresh.isCompleted)
        AppPreferences.networkType = -1
    }
}
