package oh.mypackage.hasnoname.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.ZeroRatedAppDao
import app.tips.DataSavingTipsTableDao
import app.tips.TipsDao

/**
 * MyDatabase's Room implementation, as Room's compiler writes it: version 1 of the schema whose
 * tables and identity hash are those of app.schema.DatabaseSchemaCallback's APPS_TABLE group.
 */
class MyDatabase_Impl : MyDatabase() {

    private val planDaoImpl by lazy { PlanDao_Impl(this) }
    private val zeroRatedAppDaoImpl by lazy { ZeroRatedAppDao_Impl(this) }

    private val appsDaoImpl by lazy { AppsDao_Impl(this) }

    override fun appsDao(): AppsDao = appsDaoImpl

    private val tipsDaoImpl by lazy { TipsDao(this) }

    override fun dataSavingTipsDao(): DataSavingTipsTableDao = tipsDaoImpl

    override fun planDao(): PlanDao = planDaoImpl

    override fun zenvoZaAppDao(): ZeroRatedAppDao = zeroRatedAppDaoImpl

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, SchemaDelegate(), IDENTITY_HASH, IDENTITY_HASH)
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES.keys.toTypedArray())

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            TABLES.keys.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private fun opened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    private inner class SchemaDelegate : RoomOpenHelper.Delegate(1) {
        override fun createAllTables(db: SupportSQLiteDatabase) {
            TABLES.forEach { (name, columns) -> db.execSQL(createSql(name, columns)) }
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {}

        override fun onOpen(db: SupportSQLiteDatabase) = opened(db)

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            for ((name, columns) in TABLES) {
                val expected = TableInfo(
                    name,
                    columns.associate { (column, type) ->
                        column to TableInfo.Column(column, type, true, if (column == columns[0].first) 1 else 0, null, 1)
                    },
                    HashSet(0),
                    HashSet(0)
                )
                val found = TableInfo.read(db, name)
                if (expected != found) {
                    return RoomOpenHelper.ValidationResult(false, "$name.\n Expected:\n$expected\n Found:\n$found")
                }
            }
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }

    companion object {
        const val IDENTITY_HASH = "c7fcfa6c0b386a6254940b8364c34033"

        private const val I = "INTEGER"
        private const val T = "TEXT"

        /** Each table's columns in order; the first is the autoincrement key, and all are NOT NULL. */
        val TABLES: Map<String, List<Pair<String, String>>> = linkedMapOf(
            "APPS_TABLE" to listOf("ROW_ID" to I, "APP_UID" to I, "APP_NAME" to T, "APP_PACKAGE" to T, "IS_SYSTEM_APP" to I),
            "PLANS_TABLE" to listOf(
                "PLAN_ID" to I, "PLAN_NAME" to T, "IS_RECURRING_PLAN" to I, "NETWORK_TYPE" to I, "DURATION_TYPE" to I,
                "NO_ZERO_RATED_APPS" to I, "IS_LIMITED_DATA" to I, "DATA_LIMIT_VALUE" to T, "DATA_LIMIT_UNIT" to I,
                "DAILY_START_TIME_MINUTE" to I, "DAILY_START_TIME_HOUR" to I, "WEEKLY_START_DAY" to I,
                "MONTHLY_START_DAY" to I, "THREE_MONTHS_START_DAY" to I, "CUSTOM_START_DAY" to I,
                "CUSTOM_CYCLE_DURATION" to I, "NON_RECURRING_START_DAY" to T, "NON_RECURRING_END_DAY" to T
            ),
            "ZERO_RATED_APPS_TABLE" to listOf("ROW_ID" to I, "PLAN_ID" to I, "APP_PACKAGE" to T),
            "DATA_SAVING_TIPS_TABLE" to listOf("ROW_ID" to I, "ARTICLE_ID" to I, "ARTICLE_ATTRIBUTES" to T, "ARTICLE_SEEN" to I)
        )

        private fun createSql(name: String, columns: List<Pair<String, String>>): String =
            columns.mapIndexed { index, (column, type) ->
                if (index == 0) "`$column` $type PRIMARY KEY AUTOINCREMENT NOT NULL" else "`$column` $type NOT NULL"
            }.joinToString(", ", "CREATE TABLE IF NOT EXISTS `$name` (", ")")
    }
}
