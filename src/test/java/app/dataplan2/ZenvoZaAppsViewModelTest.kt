package app.dataplan2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.date.CustomDate
import app.flags.PlanChangeFlags
import app.plan.OnCustomDurationTypeChange
import app.plan.OnDataLimitChange
import app.plan.OnDataPlanNameChange
import app.plan.OnNonRecurringPlanDaysChange
import app.zenvoza.ZenvoZaAppInfoRepository
import apps.AppsRepository
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import entity.AppEntry
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plan.OnDailyStartTimeChange
import plan.OnDataUnitChange
import plan.OnDurationTypeChange
import plan.OnNetworkTypeChange
import plan.OnRecurringPlanChange
import plans.PlanRepository
import testing.runMainUntil
import zeroratedapps.AppInfo

@RunWith(RobolectricTestRunner::class)
class ZenvoZaAppsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)
    private val plans = PlanRepository(database.planDao())

    /** The form as ViewModelFactory type 1 builds it, without the hosting activity. */
    private fun newForm() = ZenvoZaAppsViewModel(
        plans, AppsRepository(database.appsDao()), ZenvoZaAppInfoRepository(database.zenvoZaAppInfoDao()), null
    )

    /** Runs a job off the main thread, as the screen's coroutines do, while the main looper runs what it posts. */
    private fun run(job: suspend () -> Unit) {
        val done = CoroutineScope(Dispatchers.IO).async { job() }
        runMainUntil { done.isCompleted }
        runBlocking { done.await() }
    }

    private fun zeroRated(planId: Int) =
        runBlocking { database.zenvoZaAppInfoDao().getZenvoZaApps(planId) }.map { it.packageName }

    private fun savedPlan() = runBlocking { plans.getAllPlans() }.single()

    private fun check(form: ZenvoZaAppsViewModel, appName: String, checked: Boolean) {
        form.appsDisplayState.value.first { it.appName == appName }.isCBChecked = checked
    }

    @Before
    fun installApps() {
        for (name in listOf("maps", "video")) {
            shadowOf(context.packageManager).setApplicationIcon("com.example.$name", ColorDrawable())
        }
        run {
            database.clearAllTables()
            AppsRepository(database.appsDao()).saveApps(listOf(
                AppEntry("Video", "com.example.video", 0, 10101, false),
                AppEntry("Maps", "com.example.maps", 0, 10100, false)
            ))
        }
    }

    @After
    fun runPostedWork() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun newDailyPlanIsSavedWithItsStartTimeAndZeroRatedApps() {
        val form = newForm()
        var finished = false
        run { UpdatePlanDetailsJob(form, context, null)() }
        assertEquals(listOf("Maps", "Video"), form.appsDisplayState.value.map { it.appName })

        form.reduce(OnDataPlanNameChange("Home"))
        form.reduce(OnNetworkTypeChange(1))
        form.reduce(OnDurationTypeChange(0))
        form.reduce(OnDailyStartTimeChange(7, 45))
        form.reduce(OnDataLimitChange("2.5"))
        form.reduce(OnDataUnitChange(0))
        check(form, "Maps", true)
        run { SavePlanDetailsJob(form, context) { finished = true }() }

        val saved = savedPlan()
        assertEquals("Home", saved.planName)
        assertEquals(1, saved.networkType)
        assertEquals(true, saved.isRecurringPlan)
        assertEquals(0, saved.durationType)
        assertEquals(7, saved.dailyRecurringPlan.startTimeHour)
        assertEquals(45, saved.dailyRecurringPlan.startTimeMinute)
        assertEquals(DataLimitValues(0, "2.5", true), saved.dataLimitValues)
        assertEquals(listOf("com.example.maps"), zeroRated(saved.planId))
        assertTrue(finished)
        assertTrue(PlanChangeFlags.plansChanged)
    }

    @Test
    fun editingAPlanUpdatesItAndReplacesItsZeroRatedApps() {
        val id = runBlocking {
            val id = plans.insertPlan(DataPlanInfo(
                0, "Home", true, 0, 2, 1, DataLimitValues(1, "10", true), DailyRecurringPlan(0, 0),
                WeeklyRecurringPlan(1), MonthlyRecurringPlan(5), ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 10),
                NonRecurringPlan("0", "0")
            )).toInt()
            database.zenvoZaAppInfoDao().insertAll(listOf(AppInfo(0, id, "com.example.maps")))
            id
        }
        val form = newForm()
        run { UpdatePlanDetailsJob(form, context, id.toString())() }
        assertEquals("Home", form.uiState.value.dataPlanName.planName)
        assertEquals(5, form.uiState.value.monthlyDurationTypeData.planStartDay)

        // The zero-rated sheet reloads the list for the plan, then the user swaps the checked app.
        run { form.loadAppsList(context, true) }
        assertEquals(listOf(true, false), form.appsDisplayState.value.map { it.isCBChecked })
        check(form, "Maps", false)
        check(form, "Video", true)
        form.reduce(OnDataPlanNameChange("Home 2"))
        run { SavePlanDetailsJob(form, context) {}() }

        val saved = savedPlan()
        assertEquals(id, saved.planId)
        assertEquals("Home 2", saved.planName)
        assertEquals(5, saved.monthlyRecurringPlan.startDay)
        assertEquals(listOf("com.example.video"), zeroRated(id))
    }

    @Test
    fun nonRecurringPlanKeepsItsDatesFromMidnight() {
        val form = newForm()
        run { UpdatePlanDetailsJob(form, context, null)() }
        form.reduce(OnRecurringPlanChange(false))
        form.reduce(OnNonRecurringPlanDaysChange(CustomDate(3, Calendar.MAY, 2027), CustomDate(17, Calendar.MAY, 2027)))
        run { SavePlanDetailsJob(form, context) {}() }

        val saved = savedPlan()
        assertEquals(false, saved.isRecurringPlan)
        val start = Calendar.getInstance().apply { timeInMillis = saved.nonRecurringPlan.startDay.toLong() }
        val end = Calendar.getInstance().apply { timeInMillis = saved.nonRecurringPlan.endDay.toLong() }
        assertEquals(listOf(2027, Calendar.MAY, 3, 0, 0, 0, 0), start.let {
            listOf(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH], it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE],
                it[Calendar.SECOND], it[Calendar.MILLISECOND])
        })
        assertEquals(listOf(2027, Calendar.MAY, 17, 0), end.let {
            listOf(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH], it[Calendar.HOUR_OF_DAY])
        })
    }

    @Test
    fun customPlanWithoutACycleLengthIsNotSaved() {
        val form = newForm()
        run { UpdatePlanDetailsJob(form, context, null)() }
        form.reduce(OnDurationTypeChange(3))
        form.reduce(OnCustomDurationTypeChange(1, ""))
        run { SavePlanDetailsJob(form, context) {}() }

        assertEquals(true, form.uiState.value.customDurationTypeData.showError)
        assertEquals(emptyList<DataPlanInfo>(), runBlocking { plans.getAllPlans() })
    }

    @Test
    fun premiumStatusComesFromTheCachedFlagAndElseFromBilling() {
        val prefs = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        val form = newForm()
        prefs.edit().putBoolean("IS_PREMIUM_USER", true).commit()
        run { LoadPremiumStatusJob(context, form)() }
        assertEquals(true, form.loadingState.value)

        // Not cached as premium: billing answers, and an unpaid user stays unpaid.
        prefs.edit().clear().commit()
        run { LoadPremiumStatusJob(context, form)() }
        assertEquals(false, form.loadingState.value)
    }
}
