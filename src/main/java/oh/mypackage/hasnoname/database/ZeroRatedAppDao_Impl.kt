package oh.mypackage.hasnoname.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.dao.ZeroRatedAppDao
import zeroratedapps.AppInfo

class ZeroRatedAppDao_Impl(private val database: MyDatabase) : ZeroRatedAppDao {

    override suspend fun getZenvoZaApps(planId: Int): List<AppInfo> =
        database.openHelper.readableDatabase
            .query("SELECT * FROM ZERO_RATED_APPS_TABLE WHERE PLAN_ID = ?", arrayOf(planId)).use { c ->
                val apps = ArrayList<AppInfo>(c.count)
                while (c.moveToNext()) {
                    apps.add(
                        AppInfo(
                            c.getInt(c.getColumnIndexOrThrow("ROW_ID")),
                            c.getInt(c.getColumnIndexOrThrow("PLAN_ID")),
                            c.getString(c.getColumnIndexOrThrow("APP_PACKAGE"))
                        )
                    )
                }
                apps
            }

    override suspend fun insertAll(apps: List<AppInfo>) {
        val db = database.openHelper.writableDatabase
        db.beginTransaction()
        try {
            for (app in apps) {
                val values = ContentValues().apply {
                    if (app.rowId != 0) put("ROW_ID", app.rowId)
                    put("PLAN_ID", app.planId)
                    put("APP_PACKAGE", app.packageName)
                }
                db.insert("ZERO_RATED_APPS_TABLE", SQLiteDatabase.CONFLICT_ABORT, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun deleteZenvoZaApp(packageName: String, planId: Int) {
        database.openHelper.writableDatabase
            .delete("ZERO_RATED_APPS_TABLE", "APP_PACKAGE = ? AND PLAN_ID = ?", arrayOf(packageName, planId))
    }
}
