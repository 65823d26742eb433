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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import planrepository.DataPlanInfoRepository
import zeroratedapps.AppInfo
import java.io.File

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

    /** The statements the first commit's schema delegate runs to create this database's tables. */
    private fun delegateCreateStatements(): List<String> {
        val source = File("src/main/java/app/schema/DatabaseSchemaCallback.java").readText()
        val createTables = source.substring(source.indexOf("void createTables("))
        val branch = createTables.substring(createTables.indexOf("default:"), createTables.indexOf("break;", createTables.indexOf("default:")))
        return Regex("""db\.execSql\("(.*)"\);""").findAll(branch).map { it.groupValues[1] }.toList()
    }

    @Test
    fun aFileMadeByTheSchemaDelegateOpensWithItsRows() = runBlocking(Dispatchers.IO) {
        val file = context.getDatabasePath("from_delegate.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            delegateCreateStatements().forEach { db.execSQL(it) }
            db.execSQL(
                "INSERT INTO PLANS_TABLE VALUES (7, 'old plan', 1, 2, 0, 0, 1, '2', 1, 15, 8, 1, 1, 1, 1, 30, '0', '0')"
            )
            db.version = 1
        }
        val database = Room.databaseBuilder(context, MyDatabase::class.java, file.path).build()
        val plan = database.planDao().getPlanById(7)!!
        assertEquals("old plan", plan.planName)
        assertEquals(DailyRecurringPlan(15, 8), plan.dailyRecurringPlan)
        assertEquals(DataLimitValues(1, "2", true), plan.dataLimitValues)
        database.close()

        // A file Room creates holds the same tables and hash.
        val created = MyDatabase.getInstance(context).openHelper.readableDatabase
        val tables = created.query("SELECT sql FROM sqlite_master WHERE name GLOB '*_TABLE' ORDER BY rowid").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        val delegateTables = delegateCreateStatements().filter { it.contains("_TABLE`") }
        assertEquals(delegateTables.map { it.replace("IF NOT EXISTS ", "") }, tables)
        created.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            assertEquals(delegateCreateStatements().last().substringAfter("42, '").substringBefore("'"), it.getString(0))
        }
    }
}
