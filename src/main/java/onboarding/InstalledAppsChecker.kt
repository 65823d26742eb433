/*
 * Builds or refreshes the stored list of installed apps, only while IS_NEW_USER is true or absent:
 * with nothing saved it stores the full installed list, otherwise it only refreshes changed
 * packages.
 */
package onboarding

import android.content.Context
import android.util.Log
import app.data.AppInfoRepository

suspend fun InstalledAppsChecker(context: Context, viewModel: OnboardingViewModel) {
    val prefs = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
    if (!prefs.getBoolean("IS_NEW_USER", true)) {
        return
    }
    val appsRepo = viewModel.appInfo
    val savedApps = appsRepo.fetchApps()
    val appInfoRepository = AppInfoRepository(context, appsRepo)
    if (savedApps.isEmpty()) {
        val installedApps = appInfoRepository.getInstalledAppList()
        appsRepo.saveApps(installedApps)
    } else {
        appInfoRepository.refreshChangedPackages()
    }
    Log.d(viewModel.tag, "checkInstalledApps() complete")
}
