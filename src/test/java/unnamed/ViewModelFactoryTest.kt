package unnamed

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.datasaver.tips.DataSavingTipsViewModel
import app.datasaver.tips.TipsViewModel
import app.dataplan.DataUsageViewModel
import app.dataplan2.ZenvoZaAppsViewModel
import app.flow.PlanViewModel
import app.speedtest.SpeedTestViewModel
import apps.AppsRepository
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
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.database.MyDatabase
import onboarding.OnboardingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import permissions.PermissionsViewModel
import plans.PlanRepository
import preferences.PreferencesViewModel
import testing.serveStatsRows

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun runPostedWork() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachTypeBuildsItsViewModelOverTheAppDatabaseAndTheSettingsForTheScreensActivity() = runBlocking {
        val database = MyDatabase.getInstance(context)
        withContext(Dispatchers.IO) {
            database.clearAllTables()
            PlanRepository(database.planDao()).insertPlan(DataPlanInfo(
                0, "home", false, 0, 0, 0, DataLimitValues(1, "2", true), DailyRecurringPlan(0, 0),
                WeeklyRecurringPlan(1), MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 7),
                NonRecurringPlan("0", "1")
            ))
        }
        serveStatsRows(context, emptyList())
        val controller = Robolectric.buildActivity(AskPermissions::class.java).setup()
        // set after the start, whose splash stores the billing stand-in's unpaid answer
        context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_PREMIUM_USER", true).commit()
        val activity = controller.get()
        fun <T : ViewModel> build(type: Int, modelClass: Class<T>, dependency: Any = activity): T =
            ViewModelProvider(activity, ViewModelFactory(dependency, type))[modelClass]

        val plans = build(0, PlanViewModel::class.java)
        assertEquals(listOf("home"), withContext(Dispatchers.IO) { plans.repository.getAllPlans().map { it.planName } })
        val planForm = build(1, ZenvoZaAppsViewModel::class.java)
        assertEquals(listOf("home"), withContext(Dispatchers.IO) { planForm.repository.getAllPlans().map { it.planName } })
        assertTrue(build(2, DataSavingTipsViewModel::class.java).preferences.isPremiumUser())
        assertTrue(build(3, TipsViewModel::class.java).preferences.isPremiumUser())
        val usage = build(4, DataUsageViewModel::class.java)
        assertEquals(listOf("home"), withContext(Dispatchers.IO) { usage.adRepository.getAllPlans().map { it.planName } })
        val speedTest = build(5, SpeedTestViewModel::class.java)
        assertSame(activity, speedTest.speedTester.activity)
        assertTrue(speedTest.settings.isPremiumUser())
        assertTrue(build(6, PreferencesViewModel::class.java).preferences.isPremiumUser())
        assertTrue(build(7, eo.OnboardingViewModel::class.java).preferences.isPremiumUser())
        val permissions = build(8, PermissionsViewModel::class.java)
        assertSame(activity, permissions.destroyOnStop.owner)
        val appsRepository = AppsRepository(database.appsDao())
        assertSame(appsRepository, build(9, OnboardingViewModel::class.java, appsRepository).appInfo)

        // the screen's activity goes away: the view models let go of it
        controller.pause().stop().destroy()
        assertNull(permissions.destroyOnStop.owner)
    }
}
