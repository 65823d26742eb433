package apps

import entity.AppEntry
import oh.mypackage.hasnoname.database.AppsDao

/** The installed-app catalogue kept in APPS_TABLE. */
class AppsRepository(private val dao: AppsDao) {

    fun getDao(): AppsDao = dao

    suspend fun fetch(): List<AppEntry> = dao.getAll()

    suspend fun fetchApps(): List<AppEntry> = dao.getAll()

    suspend fun getAll(): List<AppEntry> = dao.getAll()

    suspend fun insertAll(apps: List<AppEntry>) = dao.insertAll(apps)

    suspend fun getAppEntries(): List<AppEntry> = dao.getAll()

    suspend fun isAppSaved(packageName: String?): Boolean = dao.isAppSaved(packageName)

    suspend fun saveApps(apps: List<AppEntry>) = dao.insertAll(apps)

    suspend fun deleteApp(packageName: String) = dao.delete(packageName)
}
