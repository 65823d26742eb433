package data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SQLite file older builds kept the zero-rated apps of their daily, weekly and monthly plans
 * in, one package name per row.
 */
class PlanDbHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    val dailyTable = "DAILY_PLAN_APPS"
    val weeklyTable = "WEEKLY_PLAN_APPS"
    val monthlyTable = "MONTHLY_PLAN_APPS"

    var database: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) {
        for (table in listOf(dailyTable, weeklyTable, monthlyTable)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS $table (APP_PACKAGE TEXT NOT NULL)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val DATABASE_NAME = "plans.db"
        const val DATABASE_VERSION = 1

        @Volatile
        private var instance: PlanDbHelper? = null

        @JvmStatic
        fun getInstance(context: Context): PlanDbHelper? =
            instance ?: synchronized(this) {
                instance ?: PlanDbHelper(context.applicationContext).also { instance = it }
            }
    }
}
