package app.dao

import zeroratedapps.AppInfo

/** ZERO_RATED_APPS_TABLE: the apps each plan does not count. */
interface ZeroRatedAppDao {
    suspend fun getZenvoZaApps(planId: Int): List<AppInfo>

    suspend fun getAppsForPlan(planId: Int): List<AppInfo> = getZenvoZaApps(planId)

    suspend fun getAll(planId: Int): List<AppInfo> = getZenvoZaApps(planId)

    suspend fun insertAll(apps: List<AppInfo>)

    suspend fun deleteZenvoZaApp(packageName: String, planId: Int)
}
