package app.flow

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import planrepository.DataPlanInfoRepository
import testing.serveStatsRows
import ui.ListItem

@RunWith(RobolectricTestRunner::class)
class PlanViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun plan(name: String) = DataPlanInfo(
        0, name, false, 0, 0, 0, DataLimitValues(1, "2", true), DailyRecurringPlan(0, 0),
        WeeklyRecurringPlan(1), MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 7),
        NonRecurringPlan("0", "1")
    )

    @Test
    fun deletingAPlanReanalysesTheRest() = runBlocking {
        val database = MyDatabase.getInstance(context)
        val repository = DataPlanInfoRepository(database.planDao())
        val ids = withContext(Dispatchers.IO) {
            database.clearAllTables()
            listOf(repository.insertPlan(plan("home")), repository.insertPlan(plan("trip")))
        }
        serveStatsRows(context, emptyList())
        val viewModel = PlanViewModel(repository)
        viewModel.getPremiumUserStatus(context)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("home", "trip"), viewModel.resultsFlowState.value.map { (it as ListItem).planName })
        assertEquals(false, viewModel.premiumUserState.value)

        viewModel.planId.value = ids[0].toInt()
        viewModel.getAllPlans().join()
        assertEquals(listOf("trip"), viewModel.resultsFlowState.value.map { (it as ListItem).planName })
        assertEquals(listOf("trip"), repository.getAllPlans().map { it.planName })
        assertEquals(true, AppPreferences.deleteLiveData)
    }
}
