package testing

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.os.PowerManager
import android.os.Process
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.database.MyDatabase
import org.robolectric.Shadows.shadowOf
import planrepository.DataPlanInfoRepository

/**
 * A returning user: onboarding done, the settings a first start leaves, usage access, location and the battery
 * exemption granted, the given data plans stored; the device's stats service counts no traffic.
 */
fun returningUser(app: Context, vararg plans: String) {
    serveStatsRows(app, emptyList())
    app.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE).edit()
        .putBoolean("IS_NEW_USER", false).putBoolean("IS_NEW_USER_VERSION5", false)
        .putBoolean("IS_DATA_COLLECTION_CONSENT_SHOWN", true)
        // what the first start's remote config stored (stubs/data/remote_config.json): the splash ad on, and its unit
        .putBoolean("SplashAdEnabled", true).putString("adMobSplashInterstitialAdUnit", "splash-interstitial-unit-1").commit()
    shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    val repository = DataPlanInfoRepository(MyDatabase.getInstance(app).planDao())
    runBlocking {
        plans.forEach {
            repository.insertPlan(
                DataPlanInfo(0, it, true, 0, 2, 0, DataLimitValues(1, "10", true), DailyRecurringPlan(0, 0),
                    WeeklyRecurringPlan(1), MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 7),
                    NonRecurringPlan("0", "1"))
            )
        }
    }
}
