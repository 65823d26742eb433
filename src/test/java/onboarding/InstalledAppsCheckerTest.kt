package onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apps.AppsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import prefs.AppPreferences
import testing.installApp

@RunWith(RobolectricTestRunner::class)
class InstalledAppsCheckerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aNewUsersAppsAreStoredThenKeptInStepWithPackageChanges() = runBlocking {
        val database = MyDatabase.getInstance(context)
        withContext(Dispatchers.IO) { database.clearAllTables() }
        val apps = AppsRepository(database.appsDao())
        installApp(context, "com.example.maps", 10001, "Maps", "android.permission.INTERNET")
        installApp(context, "com.example.offline", 10002, "Offline")
        installApp(context, "com.example.chat", 10003, "Chat", "android.permission.INTERNET")

        InstalledAppsChecker(context, OnboardingViewModel(apps))
        val stored = apps.fetchApps().filter { it.flag || it.packageName.startsWith("com.example") }
        assertEquals(
            listOf("Maps", "Chat", "Tethering", "Android system", "Phone services", "Deleted apps"),
            stored.map { it.label }
        )
        assertEquals(listOf(10001, 10003, -5, 1000, 1001, -4), stored.map { it.uid })

        val packages = Shadows.shadowOf(context.packageManager)
        installApp(context, "com.example.news", 10004, "News", "android.permission.INTERNET")
        packages.removePackage("com.example.chat")
        // The package manager reports the packages changed since the sequence number last synced to.
        packages.addChangedPackage(AppPreferences.lastSequenceNumber, "com.example.news")
        packages.addChangedPackage(AppPreferences.lastSequenceNumber, "com.example.chat")
        InstalledAppsChecker(context, OnboardingViewModel(apps))
        assertEquals(
            listOf("com.example.maps", "com.example.news"),
            apps.fetchApps().map { it.packageName }.filter { it.startsWith("com.example") }
        )

        context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
            .edit().putBoolean("IS_NEW_USER", false).commit()
        packages.addChangedPackage(AppPreferences.lastSequenceNumber, "com.example.offline")
        installApp(context, "com.example.offline", 10002, "Offline", "android.permission.INTERNET")
        InstalledAppsChecker(context, OnboardingViewModel(apps))
        assertEquals(false, apps.isAppSaved("com.example.offline"))
    }
}
