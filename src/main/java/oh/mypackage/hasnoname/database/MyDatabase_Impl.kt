package oh.mypackage.hasnoname.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.ZeroRatedAppDao
import app.schema.DatabaseCallback
import app.schema.DatabaseSchemaCallback
import app.tips.DataSavingTipsTableDao
import app.tips.TipsDao
import persistence.RoomDb
import sqlite.SqliteDb

/**
 * MyDatabase's Room implementation: version 1, opened through the schema delegate
 * app.schema.DatabaseSchemaCallback (its APPS_TABLE group), which creates, opens and validates
 * the tables and writes the identity hash Room checks.
 */
class MyDatabase_Impl : MyDatabase(), RoomDb {

    /** Room's registered callbacks and open connection, under the names the schema delegate uses. */
    @JvmField
    var callbacks: List<DatabaseCallback>? = null

    @JvmField
    var db: SqliteDb? = null

    private val planDaoImpl by lazy { PlanDao_Impl(this) }
    private val zeroRatedAppDaoImpl by lazy { ZeroRatedAppDao_Impl(this) }

    private val appsDaoImpl by lazy { AppsDao_Impl(this) }

    override fun appsDao(): AppsDao = appsDaoImpl

    private val tipsDaoImpl by lazy { TipsDao(this) }

    override fun dataSavingTipsDao(): DataSavingTipsTableDao = tipsDaoImpl

    override fun planDao(): PlanDao = planDaoImpl

    override fun zenvoZaAppDao(): ZeroRatedAppDao = zeroRatedAppDaoImpl

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, DatabaseSchemaCallback(this, 1, 2), IDENTITY_HASH, IDENTITY_HASH)
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        callbacks = DatabaseCallback.of(mCallbacks)
    }

    /** Room's open step: the connection becomes this database's open one and the invalidation tracker starts on it. */
    fun internalInit(db: SqliteDb) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        const val IDENTITY_HASH = "c7fcfa6c0b386a6254940b8364c34033"

        /** The tables the schema delegate's APPS_TABLE group creates. */
        val TABLES = arrayOf("APPS_TABLE", "PLANS_TABLE", "ZERO_RATED_APPS_TABLE", "DATA_SAVING_TIPS_TABLE")
    }
}
