package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/** Room's SupportSQLiteDatabase, with execSQL under the name the schema delegate calls. */
class SqliteDb private constructor(val database: SupportSQLiteDatabase) : SupportSQLiteDatabase by database {

    fun execSql(sql: String) = database.execSQL(sql)

    companion object {
        @JvmStatic
        fun of(db: SupportSQLiteDatabase): SqliteDb = db as? SqliteDb ?: SqliteDb(db)
    }
}
