package app.dataplan

import android.content.Context
import android.net.NetworkTemplate
import androidx.test.core.app.ApplicationProvider
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.tips.DataSavingTipsDaoImpl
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import planrepository.DataPlanInfoRepository
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows
import zeroratedapps.AppInfo
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DataPlanManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)
    private val plans = DataPlanInfoRepository(database.planDao())
    private val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    private fun plan(durationType: Int, limit: DataLimitValues, zeroRated: Int = 0, startDay: Int = today, recurring: Boolean = true) =
        DataPlanInfo(
            0, "plan", recurring, 0, durationType, zeroRated, limit,
            DailyRecurringPlan(30, 6), WeeklyRecurringPlan(2), MonthlyRecurringPlan(startDay),
            ThreeMonthsRecurringPlan(startDay), CustomRecurringPlan(startDay, 10), NonRecurringPlan("1000", "5000")
        )

    @Before
    fun serveUsage() = runBlocking(Dispatchers.IO) {
        database.clearAllTables()
        // 6000 mobile bytes, of which the zero-rated app used 1000 on mobile and 500 on Wi-Fi.
        serveStatsRows(
            context, listOf(
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 4_000, 1_000),
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, false, 600, 400),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10002, false, 500, 0),
            )
        )
        installApp(context, "com.example.chat", 10002)
    }

    private fun manager() = DataPlanManager(
        plans,
        DataSavingTipsDaoImpl(database.dataSavingTipsDao()),
        DataPlanUsageRepository(context),
        AppUsageTracker(context, null)
    )

    @Test
    fun planSummaryTakesZeroRatedUseOffWithinTheCurrentCycle() = runBlocking(Dispatchers.IO) {
        val planId = plans.insertPlan(plan(2, DataLimitValues(0, "0.01", true), zeroRated = 1)).toInt()
        database.zenvoZaAppDao().insertAll(listOf(AppInfo(0, planId, "com.example.chat")))

        val summary = manager().getAllPlans2().single()
        // 6000 - 1000 = 5000 bytes of a 10485-byte limit: the app's Wi-Fi use is not on the plan.
        assertEquals("4.9 KB", summary.totalDataUsed)
        assertEquals("5.4 KB", summary.remainingData)
        assertEquals(5000f / 10485, summary.usedPercentage, 1e-6f)
        assertEquals("0.01 MB", summary.dataLimit)
        assertEquals("/month", summary.validity)
        assertEquals("Your data plan is looking good", manager().getDataPlanStatusMessage2(context))

        val repository = DataPlanUsageRepository(context)
        repository.buildPlanSummary(plans.getAllPlans().single())
        val start = Calendar.getInstance().apply { timeInMillis = repository.startDate }
        val end = Calendar.getInstance().apply { timeInMillis = repository.endDate }
        assertEquals(today, start.get(Calendar.DAY_OF_MONTH))
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY))
        assertEquals((start.get(Calendar.MONTH) + 1) % 12, end.get(Calendar.MONTH))

        // Past a 1048-byte limit the bar is full.
        plans.updatePlan(plans.getPlanById(planId)!!.copy(dataLimitValues = DataLimitValues(0, "0.001", true)))
        val over = manager().getAllPlans2().single()
        assertEquals("0 KB" to 1f, over.remainingData to over.usedPercentage)
    }

    @Test
    fun statusMessageComparesUseWithoutZeroRatedAppsAgainstTheLimit() = runBlocking(Dispatchers.IO) {
        // 5000 of 5505 bytes is past 80% but not exhausted; counting the zero-rated app would exhaust it.
        val planId = plans.insertPlan(plan(4, DataLimitValues(0, "0.00525", true), zeroRated = 1)).toInt()
        database.zenvoZaAppDao().insertAll(listOf(AppInfo(0, planId, "com.example.chat")))
        assertEquals("Your data plan is getting depleted", manager().getDataPlanStatusMessage2(context))

        plans.updatePlan(plans.getPlanById(planId)!!.copy(dataLimitValues = DataLimitValues(0, "0.001", true)))
        assertEquals("Your data plan is exhausted", manager().getDataPlanStatusMessage2(context))
    }

    @Test
    fun everyRecurringCycleHoldsNowAndAOneOffPlanKeepsItsDates() = runBlocking(Dispatchers.IO) {
        val unlimited = DataLimitValues(0, "0", false)
        val now = System.currentTimeMillis()
        for (type in 0..4) {
            val repository = DataPlanUsageRepository(context)
            repository.buildPlanSummary(plan(type, unlimited, startDay = minOf(today + 1, 28)))
            assertTrue("type $type", repository.startDate <= now && now < repository.endDate)
        }
        val daily = DataPlanUsageRepository(context)
        daily.buildPlanSummary(plan(0, unlimited))
        val start = Calendar.getInstance().apply { timeInMillis = daily.startDate }
        assertEquals(6, start.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, start.get(Calendar.MINUTE))

        val oneOff = DataPlanUsageRepository(context)
        val item = oneOff.buildPlanSummary(plan(0, unlimited, recurring = false))
        assertEquals(1000L to 5000L, oneOff.startDate to oneOff.endDate)
        assertEquals("Non-recurring plan", item.planType)
        assertEquals("Unlimited", item.dataLimit)
    }
}
