package app.screens

import android.content.Context
import android.net.NetworkTemplate
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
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
import oh.mypackage.hasnoname.R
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

/**
 * The data plan screen shows a stored plan's header with its progress; delete asks in the remove
 * sheet, and removing takes the plan out of the database and off the screen.
 */
@RunWith(RobolectricTestRunner::class)
class DataPlanScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val plans = DataPlanInfoRepository(MyDatabase.getInstance(context).planDao())
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun thePlansHeaderShowsItsUseAndDeleteRemovesItAfterTheSheetAsks() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // 4000 mobile bytes of a 0.01 MB (10485-byte) limit.
        serveStatsRows(context, listOf(StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 3_000, 1_000)))
        val summary = runBlocking(Dispatchers.IO) {
            MyDatabase.getInstance(context).clearAllTables()
            plans.insertPlan(
                DataPlanInfo(
                    0, "Home SIM", true, 0, 2, 0, DataLimitValues(0, "0.01", true), DailyRecurringPlan(0, 0),
                    WeeklyRecurringPlan(2), MonthlyRecurringPlan(today), ThreeMonthsRecurringPlan(today),
                    CustomRecurringPlan(today, 10), NonRecurringPlan("0", "0"),
                )
            )
            DataPlanUsageRepository(context).buildPlanSummary(plans.getAllPlans().single())
        }
        activity.setup().get().setContent {
            val nav = rememberNavController()
            NavHost(nav, "plans") {
                composable("plans") { ComposeScreens.DataPlanScreen(nav, 0f, null, null, currentComposer, 0, 14) }
            }
        }
        compose.waitUntil(10_000) { shown("Home SIM") }
        compose.onNodeWithText(summary.totalDataUsed + " / " + summary.dataLimit).assertExists()
        val progress = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .fetchSemanticsNodes().single().config[SemanticsProperties.ProgressBarRangeInfo].current
        assertEquals(4000f / 10485, progress, 1e-3f)

        // The header's menu: delete opens the remove sheet, which asks first.
        val remove = compose.onNodeWithText(context.getString(R.string.remove_data_plan2))
        remove.assertIsNotDisplayed()
        compose.onNodeWithContentDescription(context.getString(R.string.edit_or_delete_plan)).performClick()
        compose.onNodeWithText(context.getString(R.string.delete)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.are_you_sure_you_want_to_remove)).assertIsDisplayed()
        assertEquals(1, runBlocking(Dispatchers.IO) { plans.getAllPlans().size })

        remove.performClick()
        compose.waitUntil(10_000) { shown(context.getString(R.string.no_data_plan)) }
        assertEquals(0, runBlocking(Dispatchers.IO) { plans.getAllPlans().size })
        compose.onNodeWithText("Home SIM").assertDoesNotExist()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
