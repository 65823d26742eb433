package app.dataplan

import android.content.Context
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
import testing.serveTwoAppsUsage

/** The home usage card renders the home view-model's state, and its period selector reloads it. */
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
        serveTwoAppsUsage(context, database)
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
