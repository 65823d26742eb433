/*
 * Reads installed-app data from the PackageManager and turns it into AppEntry records.
 * getInstalledAppList builds a full list of apps that request the INTERNET permission, one per
 * uid, then appends four special entries keyed by pseudo uids. refreshChangedPackages instead
 * applies only the package changes since the sequence number kept in AppPreferences to the
 * optional AppsDataSource. The single-package getters fall back to null, "Unknown" or "" when a
 * package cannot be read.
 */
package app.data

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Process
import androidx.core.content.ContextCompat
import entity.AppEntry
import oh.mypackage.hasnoname.R
import prefs.AppPreferences
import repository.AppsDataSource

class AppInfoRepository(
    val context: Context,
    private val dbProvider: AppsDataSource? = null
) {
    val packageManager = context.packageManager

    /**
     * Reused by every getInstalledAppList call, which clears and refills it and returns this same
     * instance, so a list handed out earlier changes on the next call.
     */
    private val installedApps = ArrayList<AppEntry>()

    /** The splash's name for [refreshChangedPackages]. */
    suspend fun checkChangedApps() = refreshChangedPackages()

    /** The splash's name for [getInstalledAppList]. */
    fun loadInstalledApps(): ArrayList<AppEntry> = getInstalledAppList()

    /**
     * Packages that still resolve and are not yet stored are saved if they request INTERNET;
     * packages that no longer resolve are deleted. The sequence number is written only after the
     * database calls finish, so if one of them throws, the next run starts again from the old
     * number.
     */
    suspend fun refreshChangedPackages() {
        val previousSequence = AppPreferences.lastSequenceNumber

        val changedPackages = packageManager.getChangedPackages(previousSequence)
        // A null result means nothing changed since the stored sequence number, so there is
        // nothing to write.
        if (changedPackages == null) return

        val packages = changedPackages.packageNames
        val newApps = mutableListOf<AppEntry>()
        val uninstalledPkgs = mutableListOf<String>()

        for (pkgPackage in packages) {
            try {
                val applicationInfo = packageManager.getApplicationInfo(pkgPackage, 0)
                val appUid = applicationInfo.uid

                // System and phone uids are covered by the special entries instead of per-package
                // rows.
                if (appUid == Process.SYSTEM_UID || appUid == Process.PHONE_UID) continue
                // With no data source this is always false, so every qualifying package counts as
                // new.
                if (!isPackageSaved(pkgPackage)) {
                    if (hasInternetPermission(pkgPackage)){
                        val appName = getAppLabel(pkgPackage)
                        newApps.add(AppEntry(appName, pkgPackage, 0, appUid, false))
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // The lookup failing means the changed package is no longer installed.
                uninstalledPkgs.add(pkgPackage)
            }
        }

        for (pkg in uninstalledPkgs) {
            dbProvider?.deleteApp(pkg)
        }

        // Called even when no new apps were found.
        dbProvider?.saveApps(newApps)

        AppPreferences.lastSequenceNumber = changedPackages.sequenceNumber

    }

    fun getFirstInstallTime(appPackage: String): Long? {
        return try {
            packageManager.getPackageInfo(appPackage, PackageManager.GET_META_DATA).firstInstallTime
        } catch (e: Exception) { null }
    }

    fun getLastUpdateTime(appPackage: String): Long? {
        return try {
            packageManager.getPackageInfo(appPackage, PackageManager.GET_META_DATA).lastUpdateTime
        } catch (e: Exception) { null }
    }

    /**
     * A null versionName makes the non-null assertion throw, and the catch turns that into
     * "Unknown".
     */
    fun getVersionName(appPackage: String): String {
        return try {
            packageManager.getPackageInfo(appPackage, 0).versionName!!
        } catch (e: Exception) {
            "Unknown"
        }
    }

    fun getAppLabel(appPackage: String): String {
        return try {
            val appInfo = packageManager.getApplicationInfo(appPackage, PackageManager.GET_META_DATA)
            packageManager.getApplicationLabel(appInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }
    }

    /**
     * Special entries get bundled drawables, with system and phone sharing one icon; an
     * unrecognised special uid yields null. Other entries use the installed app's icon, or null if
     * the package is gone.
     */
    fun getAppIcon(appUid: Int, packageName: String, isSpecial: Boolean): Drawable? {
        return try {
            if (isSpecial) {
                when(appUid) {
                    Process.SYSTEM_UID -> ContextCompat.getDrawable(context, R.drawable.icon_android_system)
                    Process.PHONE_UID -> ContextCompat.getDrawable(context, R.drawable.icon_android_system)
                    DELETED_APPS_UID -> ContextCompat.getDrawable(context, R.drawable.icon_delete2)
                    TETHERING_UID -> ContextCompat.getDrawable(context, R.drawable.icon_tethering)
                    else -> null
                }
            } else {
                val appInfo = packageManager.getApplicationIcon(packageName)
                appInfo
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * True only when the package is installed, lists requested permissions, and INTERNET is among
     * them.
     */
    fun hasInternetPermission(packageName: String): Boolean {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val permissions = packageInfo.requestedPermissions
            permissions?.contains("android.permission.INTERNET") == true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    suspend fun isPackageSaved(packageName: String?): Boolean {
        val appDao = dbProvider ?: return false
        return appDao.isAppSaved(packageName)
    }

    fun getInstalledAppList(): ArrayList<AppEntry> {
        val pm = packageManager

        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        installedApps.clear()

        appLoop@ for (app in packages) {
            val label = pm.getApplicationLabel(app).toString()
            val appUid = app.uid

            if (appUid == Process.SYSTEM_UID || appUid == Process.PHONE_UID) continue

            // Keeps the first app seen for each uid. The check runs only against apps already
            // added, so if two packages share uid 10050 and the first lacks INTERNET, the second
            // can still be added.
            for (existingApp in installedApps) {
                if (existingApp.uid == appUid) continue@appLoop
            }

            val packageName = app.packageName

                if (hasInternetPermission(packageName)){
                    installedApps.add(
                        AppEntry(
                            label,
                            packageName,
                            0,
                            appUid,
                            false
                        )
                    )
                }
        }
        // The special entries always come last, with an empty package name and the special flag
        // set, in the order tethering, system, phone, deleted apps.
        installedApps.add(AppEntry(getSpecialAppName(TETHERING_UID), "", 0, TETHERING_UID, true))
        installedApps.add(AppEntry(getSpecialAppName(Process.SYSTEM_UID), "", 0, Process.SYSTEM_UID, true))
        installedApps.add(AppEntry(getSpecialAppName(Process.PHONE_UID), "", 0, Process.PHONE_UID, true))
        installedApps.add(AppEntry(getSpecialAppName(DELETED_APPS_UID), "", 0, DELETED_APPS_UID, true))

        return installedApps
    }

    /**
     * Any uid without a special meaning maps to an empty string.
     */
    fun getSpecialAppName(appUid: Int): String {
        return when(appUid) {
            TETHERING_UID -> {
                context.getString(R.string.tethering)
            }
            Process.SYSTEM_UID -> {
                context.getString(R.string.android_system_service)
            }
            Process.PHONE_UID -> {
                context.getString(R.string.android_telephone_services)
            }
            DELETED_APPS_UID -> {
                context.getString(R.string.deleted_apps)
            }
            else -> {
                ""
            }
        }
    }

    companion object {
        // Pseudo uids for entries that do not belong to an installed app
        const val TETHERING_UID = -5
        /**
         * Negative values cannot clash with a real app's uid, since Android uids are never
         * negative.
         */
        const val DELETED_APPS_UID = -4
    }

}
