package app.dataplan

import android.content.Context
import android.net.NetworkTemplate
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.tips.DataSavingTipsDaoImpl
import apps.AppsRepository
import coroutines.sync.DispatchLambda
import entity.AppEntry
import homestate.UsageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import planrepository.DataPlanInfoRepository
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows

/** Issue 12, job 2: the home usage card renders the home view-model's state, and its period selector reloads it. */
@RunWith(RobolectricTestRunner::class)
class HomeContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun usageCardShowsTheTotalsByNetworkAndTopAppsAndItsPeriodSelectorReloads() = runBlocking {
        withContext(Dispatchers.IO) { database.clearAllTables() }
        installApp(context, "com.example.maps", 10001, "Maps")
        installApp(context, "com.example.chat", 10002, "Chat")
        AppsRepository(database.appsDao()).saveApps(
            listOf(AppEntry("Maps", "com.example.maps", 0, 10001, false), AppEntry("Chat", "com.example.chat", 0, 10002, false))
        )
        serveStatsRows(
            context, listOf(
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 3_000, 1_072),
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, true, 1_024, 0),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10002, false, 5_120, 3_072),
            )
        )
        val viewModel = DataUsageViewModel(
            DataPlanInfoRepository(database.planDao()),
            DataSavingTipsDaoImpl(database.dataSavingTipsDao()),
            DataPlanUsageRepository(context),
            AppUsageTracker(context, AppsRepository(database.appsDao()))
        )
        UsageDataLoader(UsageRequest(2), viewModel).load()

        var cardClicks = 0
        activity.setup().get().setContent {
            // As the home list item hands the state to the card: the selector's value is the loaded period, and a
            // pick goes to the view-model through DispatchLambda kind 14.
            val state = viewModel.uiState.value
            DataUsageContentLambda(
                16f, state.totalUsage, state.totalUsage.topAppsList, { cardClicks++ },
                state.totalUsage.intervalId, state.showTotalUsageLoading, DispatchLambda(viewModel, 14)
            )
        }

        compose.onNodeWithText(context.getString(R.string.your_total_usage_is)).assertExists()
        compose.onNodeWithText("13.0 KB").assertExists()
        for ((label, value) in listOf(R.string.mobile_data to "4.0 KB", R.string.roaming_data to "1.0 KB", R.string.wifi_data to "8.0 KB")) {
            compose.onNodeWithText(context.getString(label)).assertExists()
            compose.onNodeWithText(value).assertExists()
        }
        compose.onNodeWithText(context.getString(R.string.data_usage_by_apps)).assertExists()
        compose.onNodeWithContentDescription("Chat").assertExists()
        compose.onNodeWithContentDescription("Maps").assertExists()
        compose.onNodeWithText("30 days").assertIsSelected()
        compose.onNodeWithText("Today").assertIsNotSelected()

        compose.onNodeWithText(context.getString(R.string.your_total_usage_is)).performClick()
        assertEquals(1, cardClicks)

        compose.onNodeWithText("Today").performClick()
        compose.waitUntil(5_000) { viewModel.uiState.value.totalUsage.intervalId == 0 && !viewModel.uiState.value.showTotalUsageLoading }
        compose.onNodeWithText("Today").assertIsSelected()
        compose.onNodeWithText("30 days").assertIsNotSelected()
        assertEquals(1, cardClicks)
    }
}
