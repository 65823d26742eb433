package onboarding

import android.content.ContentValues
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apps.AppsRepository
import data.PlanDbHelper
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrateOldUserDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun oldPlansAndTheirZeroRatedAppsMoveIntoRoomOnce() = runBlocking {
        val database = MyDatabase.getInstance(context)
        withContext(Dispatchers.IO) { database.clearAllTables() }
        context.getSharedPreferences("com.example.myapp4", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_SHARED_PREF_EXIST", true)
            .putInt("Recurring_Type", 0)
            .putInt("Spinner_Data_MB_GB", 0)
            .putLong("Data_Limit", java.lang.Double.doubleToRawLongBits(5.0))
            .putInt("Start_Time_Hour", 7)
            .putInt("Start_Time_Minute", 45)
            .commit()
        context.getSharedPreferences("oh.mypackage.hasnoname.wifi_plan_file", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_SHARED_PREF_EXIST", true)
            .putInt("Recurring_Type", 2)
            .putInt("Spinner_Data_MB_GB", 1)
            .putBoolean("Is_Limited", false)
            .putInt("Start_Date_Month", 12)
            .commit()
        // The weekly file is absent, so no second plan is made.
        val helper = PlanDbHelper.getInstance(context)!!
        helper.writableDatabase.insert(helper.dailyTable, null, ContentValues().apply { put("APP_PACKAGE", "com.example.maps") })
        helper.writableDatabase.insert(helper.monthlyTable, null, ContentValues().apply { put("APP_PACKAGE", "com.example.radio") })

        val viewModel = OnboardingViewModel(AppsRepository(database.appsDao()))
        viewModel.migrateOldUserData(context)
        viewModel.migrateOldUserData(context)

        val plans = database.planDao().getAll()
        assertEquals(listOf("plan 1", "plan 3"), plans.map { it.planName })
        assertEquals(listOf(0, 2), plans.map { it.networkType })
        assertEquals(listOf(0, 2), plans.map { it.durationType })
        assertEquals(DataLimitValues(1, "5.0", true), plans[0].dataLimitValues)
        assertEquals(DailyRecurringPlan(45, 7), plans[0].dailyRecurringPlan)
        assertEquals(DataLimitValues(0, "0.0", false), plans[1].dataLimitValues)
        assertEquals(12, plans[1].monthlyRecurringPlan.startDay)
        assertEquals(listOf(1, 1), plans.map { it.numberOfZenvoZaApps })
        assertEquals(listOf("com.example.maps"), database.zenvoZaAppDao().getZenvoZaApps(plans[0].planId).map { it.packageName })
        assertEquals(listOf("com.example.radio"), database.zenvoZaAppDao().getZenvoZaApps(plans[1].planId).map { it.packageName })
        val settings = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        assertEquals("#FF000000", settings.getString("SAVED_WINDOW_BACKGROUND1", null))
        assertEquals(true, settings.getBoolean("OldUserCompatibility", false))
    }
}
