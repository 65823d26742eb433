package app.compose2

import android.content.Context
import android.net.NetworkTemplate
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.data.DataPlanUsageRepository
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import planrepository.DataPlanInfoRepository
import testing.StatsRow
import testing.serveStatsRows
import java.util.Calendar

/** The home plan card (showDataPlanItem) shows a stored plan's summary. */
@RunWith(RobolectricTestRunner::class)
class DataPlanItemTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)
    private val plans = DataPlanInfoRepository(database.planDao())
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    private fun monthlyPlan(name: String, limit: DataLimitValues): DataPlanInfo {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        return DataPlanInfo(
            0, name, true, 0, 2, 0, limit,
            DailyRecurringPlan(0, 0), WeeklyRecurringPlan(2), MonthlyRecurringPlan(today),
            ThreeMonthsRecurringPlan(today), CustomRecurringPlan(today, 10), NonRecurringPlan("0", "0")
        )
    }

    @Test
    fun planCardShowsTheStoredPlansLimitUseAndRemainingShare() {
        val summaries = runBlocking(Dispatchers.IO) {
            database.clearAllTables()
            // 4000 mobile bytes of a 0.01 MB (10485-byte) limit.
            serveStatsRows(context, listOf(StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 3_000, 1_000)))
            plans.insertPlan(monthlyPlan("Home SIM", DataLimitValues(0, "0.01", true)))
            plans.insertPlan(monthlyPlan("Office", DataLimitValues(0, "0", false)))
            plans.getAllPlans().map { DataPlanUsageRepository(context).buildPlanSummary(it) }
        }
        val (limited, unlimited) = summaries
        activity.setup().get().setContent {
            showDataPlanItem(dataPlanItem = limited)
            showDataPlanItem(dataPlanItem = unlimited, isAttached = false)
        }

        compose.onNodeWithText("Home SIM").assertExists()
        compose.onNodeWithText("0.01 MB").assertExists()
        compose.onAllNodesWithText("/month").assertCountEquals(1)
        compose.onAllNodesWithText("Monthly plan").assertCountEquals(2)
        // Both plans count the same mobile use.
        compose.onAllNodesWithText(limited.totalDataUsed).assertCountEquals(2)
        // The remaining amount stands in the card and in the middle of its ring.
        compose.onAllNodesWithText(limited.remainingData).assertCountEquals(2)
        compose.onAllNodesWithText("Remaining").assertCountEquals(2)
        val ring = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .fetchSemanticsNodes().map { it.config[SemanticsProperties.ProgressBarRangeInfo].current }
        assertEquals(1f - 4000f / 10485, ring[0], 1e-3f)

        // The plan without a limit: "Unlimited" for its size and in its ring, an empty ring, no remaining amount.
        compose.onNodeWithText("Office").assertExists()
        compose.onAllNodesWithText("Unlimited").assertCountEquals(2)
        compose.onNodeWithText("Data plan").assertExists()
        assertEquals(0f, ring[1], 0f)
        compose.onAllNodesWithText("Used").assertCountEquals(2)
    }
}
