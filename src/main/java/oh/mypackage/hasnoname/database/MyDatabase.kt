package oh.mypackage.hasnoname.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.ZeroRatedAppDao
import app.tips.DataSavingTipsTableDao
import java.util.Locale

/**
 * The app's Room database: APPS_TABLE, PLANS_TABLE, ZERO_RATED_APPS_TABLE and
 * DATA_SAVING_TIPS_TABLE, opened once per process. MyDatabase_Impl is its Room implementation.
 */
abstract class MyDatabase : RoomDatabase() {

    abstract fun planDao(): PlanDao

    abstract fun zenvoZaAppDao(): ZeroRatedAppDao

    abstract fun appsDao(): AppsDao

    fun dao(): AppsDao = appsDao()

    abstract fun dataSavingTipsDao(): DataSavingTipsTableDao

    fun dataPlanInfoDao(): PlanDao = planDao()

    fun zenvoZaAppInfoDao(): ZeroRatedAppDao = zenvoZaAppDao()

    companion object {
        const val DATABASE_NAME = "data_usage_database"

        @Volatile
        private var instance: MyDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): MyDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }

        @JvmStatic
        fun getDatabase(context: Context): MyDatabase = getInstance(context)

        /** The one instance; the app never closes it, so there is nothing to recreate. */
        @JvmStatic
        fun getAppDatabaseInstanceOrRecreate(context: Context): MyDatabase = getInstance(context)

        /**
         * Bytes in binary units with the given number of decimals: 1536 with 1 gives "1.5 KB",
         * 268435456 gives "256.0 MB".
         */
        @JvmStatic
        fun formatDataSize(decimals: Int, bytes: Long): String {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            var value = bytes.toDouble()
            var unit = 0
            while (Math.abs(value) >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            if (unit == 0) return "$bytes B"
            return String.format(Locale.ENGLISH, "%.${decimals}f %s", value, units[unit])
        }
    }
}
