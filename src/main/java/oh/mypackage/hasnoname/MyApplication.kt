/*
 * Application that schedules periodic work, configures purchases and drives app-open ads through
 * activity lifecycle callbacks. For non-premium users it creates the AppOpenAdManager and launches
 * StartupInitTask on a background scope. The callbacks share currentActivity and skipNextAd.
 * Leaving an AskPermissions screen sets skipNextAd and preloads an ad, and the next resume shows
 * that ad or loads one.
 */
package oh.mypackage.hasnoname

import ad.DatabaseAccess
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import app.schema.WorkSchedulerHelper
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import eventloop.DispatcherProvider
import ik.CoroutineLauncher
import lo.PremiumInfo
import mj.CdmaSignalChecks
import app.launch.AppOpenAdManager
import app.launch.AppOpenShowCallback
import app.launch.StartupInitTask

class MyApplication : Application(),
    Application.ActivityLifecycleCallbacks, Configuration.Provider {
    @JvmField
    var currentActivity: Activity? = null
    /**
     * Only created for non-premium users, hence the isInitialized check in each callback that uses
     * it.
     */
    lateinit var appOpenAdManager: AppOpenAdManager

    /**
     * True means the next resume may show an ad; it is cleared once used or when AskPermissions is
     * destroyed.
     */
    @JvmField
    var skipNextAd = false
    @JvmField
    var lastTime = 0L

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Looks at the tracked currentActivity, not the activity being resumed.
        if (PremiumInfo.isPremiumUser.not() && skipNextAd && appOpenEnabled) {
            val shownActivity = currentActivity
            if (shownActivity is AskPermissions) {
                if (::appOpenAdManager.isInitialized) {
                    // Cleared first, so each stop/resume cycle makes at most one show attempt.
                    skipNextAd = false
                    val manager = appOpenAdManager
                    val caller = DatabaseAccess()
                    // show the loaded ad, otherwise start loading one
                    if (!manager.isShowingAd) {
                        if (!manager.isAdAvailable) {
                            manager.loadAd(shownActivity)
                        } else {
                            manager.appOpenAd?.setFullScreenContentCallback(
                                AppOpenShowCallback(manager, caller, shownActivity)
                            )
                            // Set before show() so that onActivityStarted stops replacing
                            // currentActivity while the ad is on screen.
                            manager.isShowingAd = true
                            manager.appOpenAd?.show(shownActivity)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (PremiumInfo.isPremiumUser.not()) {
            if (::appOpenAdManager.isInitialized) {
                if (appOpenAdManager.isShowingAd.not()) {
                    currentActivity = activity
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The check uses the tracked activity, but the ad is loaded with the stopped one.
        if (PremiumInfo.isPremiumUser.not() && (currentActivity is AskPermissions) && appOpenEnabled) {
            if (::appOpenAdManager.isInitialized) {
                skipNextAd = true
                appOpenAdManager.loadAd(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is AskPermissions) {
            skipNextAd = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * WorkManager runs in the process named after the package.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        WorkSchedulerHelper.from(this).schedulePeriodicWork()
        // The premium flag comes from the same preferences file that AskPermissions uses. Premium
        // users get no ad manager and no startup task.
        if (getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE).getBoolean("IS_PREMIUM_USER", false)) {
            PremiumInfo.isPremiumUser = true
        } else {
            CoroutineLauncher.launch(
                CdmaSignalChecks.createScope(DispatcherProvider.background), null, null, StartupInitTask(
                    this@MyApplication, null
                ), 3
            )
            appOpenAdManager = AppOpenAdManager(this)
            PremiumInfo.isPremiumUser = false
        }
        // Purchases is configured for premium and non-premium users alike.
        Purchases.configure(
            PurchasesConfiguration.Builder(
                this,
                "YOUR_REVENUECAT_API_KEY"
            ).build()
        )
    }


    companion object {
        /**
         * Global switch read by the resumed and stopped callbacks; it is true by default.
         */
        @JvmField
        var appOpenEnabled = true
    }
}
