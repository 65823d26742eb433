package oh.mypackage.hasnoname.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import planrepository.DataPlanInfoRepository
import zeroratedapps.AppInfo

@RunWith(RobolectricTestRunner::class)
class DataPlanStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun dailyPlan(name: String, hour: Int, minute: Int) = DataPlanInfo(
        0, name, true, 0, 0, 2,
        DataLimitValues(1, "1.5", true),
        DailyRecurringPlan(minute, hour),
        WeeklyRecurringPlan(1), MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1),
        CustomRecurringPlan(1, 28), NonRecurringPlan("0", "0")
    )

    @Test
    fun plansWithZeroRatedAppsAreStoredListedEditedAndDeleted() = runBlocking(Dispatchers.IO) {
        val database = MyDatabase.getInstance(context)
        database.clearAllTables()
        val repository = DataPlanInfoRepository(database.planDao())

        val firstId = repository.insertPlan(dailyPlan("plan 1", 6, 30)).toInt()
        val secondId = repository.insertPlan(
            dailyPlan("trip", 0, 0).copy(isRecurringPlan = false, networkType = 1, nonRecurringPlan = NonRecurringPlan("1000", "2000"))
        ).toInt()
        database.zenvoZaAppDao().insertAll(
            listOf(AppInfo(0, firstId, "com.example.maps"), AppInfo(0, firstId, "com.example.chat"), AppInfo(0, secondId, "com.example.chat"))
        )

        val listed = repository.getAllPlans()
        assertEquals(listOf("plan 1", "trip"), listed.map { it.planName })
        assertEquals(dailyPlan("plan 1", 6, 30).copy(planId = firstId), listed[0])
        assertEquals(6, listed[0].dailyRecurringPlan.startTimeHour)
        assertEquals(NonRecurringPlan("1000", "2000"), listed[1].nonRecurringPlan)
        assertEquals(listOf("com.example.maps", "com.example.chat"),
            MyDatabase.getDatabase(context).zenvoZaAppInfoDao().getAppsForPlan(firstId).map { it.packageName })

        repository.updatePlan(listed[0].copy(planName = "home", dataLimitValues = DataLimitValues(0, "500", true)))
        assertEquals("home", repository.getPlanById(firstId)!!.planName)
        assertEquals(DataLimitValues(0, "500", true), repository.getPlanById(firstId)!!.dataLimitValues)

        database.zenvoZaAppDao().deleteZenvoZaApp("com.example.chat", firstId)
        repository.delete(secondId)
        assertNull(repository.getPlanById(secondId))
        assertEquals(listOf("home"), repository.getDataPlans().map { it.planName })
        assertEquals(listOf("com.example.maps"), database.zenvoZaAppDao().getAll(firstId).map { it.packageName })
        assertEquals(listOf("com.example.chat"), database.zenvoZaAppDao().getZenvoZaApps(secondId).map { it.packageName })
    }

    @Test
    fun theFileCarriesTheSchemaTablesAndIdentityHash() = runBlocking(Dispatchers.IO) {
        val db = MyDatabase.getInstance(context).openHelper.readableDatabase
        db.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            it.moveToFirst()
            assertEquals("c7fcfa6c0b386a6254940b8364c34033", it.getString(0))
        }
        db.query("SELECT sql FROM sqlite_master WHERE name = 'ZERO_RATED_APPS_TABLE'").use {
            it.moveToFirst()
            assertEquals("CREATE TABLE `ZERO_RATED_APPS_TABLE` (`ROW_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLAN_ID` INTEGER NOT NULL, `APP_PACKAGE` TEXT NOT NULL)", it.getString(0))
        }
    }
}
