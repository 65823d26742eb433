package oh.mypackage.hasnoname.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import entity.AppEntry

/** APPS_TABLE: the installed-app catalogue. */
interface AppsDao {
    suspend fun getAll(): List<AppEntry>

    suspend fun isAppSaved(packageName: String?): Boolean

    suspend fun insertAll(apps: List<AppEntry>)

    suspend fun delete(packageName: String)
}

class AppsDao_Impl(private val database: MyDatabase) : AppsDao {

    override suspend fun getAll(): List<AppEntry> =
        database.openHelper.readableDatabase.query("SELECT * FROM APPS_TABLE ORDER BY ROW_ID").use { c ->
            val apps = ArrayList<AppEntry>(c.count)
            while (c.moveToNext()) {
                apps.add(
                    AppEntry(
                        c.getString(c.getColumnIndexOrThrow("APP_NAME")),
                        c.getString(c.getColumnIndexOrThrow("APP_PACKAGE")),
                        c.getInt(c.getColumnIndexOrThrow("ROW_ID")),
                        c.getInt(c.getColumnIndexOrThrow("APP_UID")),
                        c.getInt(c.getColumnIndexOrThrow("IS_SYSTEM_APP")) != 0
                    )
                )
            }
            apps
        }

    override suspend fun isAppSaved(packageName: String?): Boolean =
        database.openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM APPS_TABLE WHERE APP_PACKAGE = ?", arrayOf(packageName)).use {
                it.moveToFirst() && it.getInt(0) > 0
            }

    override suspend fun insertAll(apps: List<AppEntry>) {
        val db = database.openHelper.writableDatabase
        db.beginTransaction()
        try {
            for (app in apps) {
                val values = ContentValues().apply {
                    if (app.rowId != 0) put("ROW_ID", app.rowId)
                    put("APP_UID", app.uid)
                    put("APP_NAME", app.label)
                    put("APP_PACKAGE", app.packageName)
                    put("IS_SYSTEM_APP", app.flag)
                }
                db.insert("APPS_TABLE", SQLiteDatabase.CONFLICT_ABORT, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun delete(packageName: String) {
        database.openHelper.writableDatabase.delete("APPS_TABLE", "APP_PACKAGE = ?", arrayOf(packageName))
    }
}
