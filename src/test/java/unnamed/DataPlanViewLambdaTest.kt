package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.flow.PlanViewModel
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
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLog
import planrepository.DataPlanInfoRepository
import state.DataPlanFlags
import testing.runMainUntil
import testing.serveStatsRows
import ui.ListItem

@RunWith(RobolectricTestRunner::class)
class DataPlanViewLambdaTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Runs what the state writes posted to the main thread (see PlanViewModelTest). */
    @After
    fun runPostedWork() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun openingThePlanScreenLogsItsViewAndLoadsTheStoredPlans() = runBlocking {
        val database = MyDatabase.getInstance(context)
        val repository = DataPlanInfoRepository(database.planDao())
        withContext(Dispatchers.IO) {
            database.clearAllTables()
            repository.insertPlan(DataPlanInfo(
                0, "home", false, 0, 0, 0, DataLimitValues(1, "2", true), DailyRecurringPlan(0, 0),
                WeeklyRecurringPlan(1), MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 7),
                NonRecurringPlan("0", "1")
            ))
        }
        serveStatsRows(context, emptyList())
        val viewModel = PlanViewModel(repository)

        DataPlanViewLambda(context, viewModel).invoke(this)
        runMainUntil { viewModel.analysisCompleteState.value && viewModel.resultsFlowState.value.isNotEmpty() }

        assertEquals(listOf("data_plan_viewed"), ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
        assertEquals(listOf("home"), viewModel.resultsFlowState.value.map { (it as ListItem).planName })
        assertEquals(false, DataPlanFlags.pending)
    }
}
