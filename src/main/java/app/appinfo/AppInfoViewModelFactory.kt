/*
 * Builds the app info screen's DataUsageViewModel from the values passed to the constructor. Each
 * call creates a new usage tracker and a database-backed repository. modelClass is not checked:
 * the same view model is returned for any request, cast to T.
 */
package app.appinfo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AppInfoRepository
import app.data.AppUsageTracker
import app.home.DataUsageViewModel
import app.repository.AppsRepository
import oh.mypackage.hasnoname.database.MyDatabase

class AppInfoViewModelFactory(
    private val context: Context,
    private val packageName: String,
    private val icon: String,
    private val appName: String,
    private val version: String,
    private val appIcon: String,
    private val summary: String,
    private val updateDate: String,
    private val hostLabel: String,
    private val installerLabel: String,
    private val versionCode: Int?,
    private val versionName: Boolean?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The database is opened with the application context. AppUsageTracker and
        // AppInfoRepository receive the context exactly as it was passed in.
        val dao = MyDatabase.getDatabase(context.applicationContext).dao()
        val dp = AppsRepository(dao)
        return DataUsageViewModel(
            AppUsageTracker(context, null),
            packageName,
            icon,
            appName,
            version,
            appIcon,
            summary,
            updateDate,
            hostLabel,
            AppInfoRepository(context, dp),
            installerLabel,
            versionCode,
            versionName
        ) as T
    }
}
