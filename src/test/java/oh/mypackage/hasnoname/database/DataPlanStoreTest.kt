package oh.mypackage.hasnoname.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

    private fun openFile(name: String): MyDatabase =
        Room.databaseBuilder(context, MyDatabase::class.java, context.getDatabasePath(name).path).build()

    @Test
    fun aFreshFileIsMadeByTheSchemaDelegateAndHoldsPlans() = runBlocking(Dispatchers.IO) {
        val database = openFile("fresh.db")
        val id = DataPlanInfoRepository(database.planDao()).insertPlan(dailyPlan("fresh", 8, 15)).toInt()
        assertEquals(DailyRecurringPlan(15, 8), database.planDao().getPlanById(id)!!.dailyRecurringPlan)
        // The delegate's open step handed Room its connection.
        assertNotNull((database as MyDatabase_Impl).db)
        val sqlite = database.openHelper.readableDatabase
        sqlite.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            assertEquals("c7fcfa6c0b386a6254940b8364c34033", it.getString(0))
        }
        val tables = sqlite.query("SELECT name FROM sqlite_master WHERE name GLOB '*_TABLE' ORDER BY rowid").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("APPS_TABLE", "PLANS_TABLE", "ZERO_RATED_APPS_TABLE", "DATA_SAVING_TIPS_TABLE"), tables)
        database.close()
    }

    /** A file the delegate made, changed by [change] outside Room, then opened again. */
    private fun reopenAfter(name: String, change: (SQLiteDatabase) -> Unit): Throwable? {
        openFile(name).apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).use(change)
        val database = openFile(name)
        return try {
            database.openHelper.writableDatabase
            null
        } catch (e: IllegalStateException) {
            e
        } finally {
            database.close()
        }
    }

    @Test
    fun aFileWithAnotherHashOrAMissingTableIsRefused() {
        val otherHash = reopenAfter("other_hash.db") { it.execSQL("UPDATE room_master_table SET identity_hash = 'x'") }
        assertTrue(otherHash!!.message!!.startsWith("Room cannot verify the data integrity"))

        // Without Room's hash the delegate's validateSchema decides: the intact tables pass, a missing one is named.
        assertNull(reopenAfter("no_hash.db") { it.execSQL("DROP TABLE room_master_table") })
        val missing = reopenAfter("missing_table.db") {
            it.execSQL("DROP TABLE room_master_table")
            it.execSQL("DROP TABLE DATA_SAVING_TIPS_TABLE")
        }
        assertTrue(missing!!.message!!.contains("DATA_SAVING_TIPS_TABLE(oh.mypackage.hasnoname.database.tables.DataSavingTipsInfo)"))
    }
}
