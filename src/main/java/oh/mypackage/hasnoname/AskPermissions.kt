/*
 * Sets up the activity in onCreate. It resets premium and registry state and writes the stored
 * crash-reporting choice into the crash reporter. It then styles the status bar, asks the consent
 * SDK for an update, logs a notification open, and sets the screen content built on an app
 * repository. The widget flag read from the intent stays in PremiumInfo until onDestroy clears it.
 */
package oh.mypackage.hasnoname

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import am.AppsRepository
import c.BaseActivity
import app.ui.content.ActivityScreen
import c3.InsetsAppearanceController
import cj.Analytics
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.ui.lambda.ActivityContent
import g1.ComposableContent
import gc.CrashReporter
import onboarding.OnboardingViewModel
import kc.CollectionArbiter
import l4.InsetsAppearanceControllerApi30
import l4.InsetsAppearanceControllerLegacy
import lo.PremiumInfo
import mj.CdmaSignalChecks
import oh.mypackage.hasnoname.database.MyDatabase
import th.Ref
import xb.AppRegistry

class AskPermissions : BaseActivity() {
    @JvmField
    val tag = "KKK4390AskPermissions"

    lateinit var mainViewModel: OnboardingViewModel

    @JvmField
    var consentInfo: ConsentInformation? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(tag, "onCreate()")

        PremiumInfo.pendingAction = null

        // Runs before AppRegistry.getInstance() is used below.
        AppRegistry.initialize(applicationContext)

        // This is the same preferences file that MyApplication reads for the premium flag.
        val sharedpreferences: SharedPreferences = getSharedPreferences( "settings_shared_preferences_file", Context.MODE_PRIVATE)

        val crashReporter: CrashReporter = AppRegistry.getInstance().getComponent(CrashReporter::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

        // apply the user's crash reporting choice
        val crashEnabled: Boolean? = sharedpreferences.getBoolean("CRASH_ENABLED", true)
        val arbiter: CollectionArbiter = crashReporter.core.collectionArbiter
        // Under the arbiter's lock, the stored choice overrides the manifest flag. It is kept in
        // collectionEnabled and persisted under the Crashlytics key with apply(), which writes
        // asynchronously.
        synchronized(arbiter) {
            if (crashEnabled != null) {
                arbiter.manifestFlag = false
            }
            val resolved: Boolean? = if (crashEnabled != null) {
                crashEnabled
            } else {
                val app = arbiter.app as AppRegistry
                app.ensureActive()
                arbiter.readManifestSetting(app.context)
            }
            arbiter.collectionEnabled = resolved
            val editor = (arbiter.prefs as SharedPreferences).edit()
            if (crashEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", crashEnabled)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()
            // While collection is on, the data collection task is resolved at most once. Turning
            // collection off after that swaps in a fresh unresolved task, and taskResolved records
            // which case holds. This check runs after collectionEnabled has been assigned above.
            synchronized(arbiter.taskLock) {
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        (arbiter.dataCollectionTask as TaskCompletionSource<Void?>).trySetResult(null)
                        arbiter.taskResolved = true
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.dataCollectionTask = TaskCompletionSource<Void?>()
                    arbiter.taskResolved = false
                }
            }
        }

        // Any exception from status bar styling is swallowed so that onCreate carries on.
        try {
            window.statusBarColor = resources.getColor(R.color.white2, null)
            // dark status bar icons on the light background
            val activityWindow: Window = window
            val decorView: View = window.decorView
            val viewRef = Ref(decorView)
            val controller: InsetsAppearanceController
            // From API 30 the window's insets controller is used; older versions go through the
            // window directly.
            if (Build.VERSION.SDK_INT >= 30) {
                val api30Controller = InsetsAppearanceControllerApi30(activityWindow.insetsController, viewRef)
                controller = api30Controller
                api30Controller.window = activityWindow
            } else {
                controller = InsetsAppearanceControllerLegacy(activityWindow, viewRef)
            }
            controller.setLightStatusBars(true)
        } catch (ignored: Exception) {
        }


        val parameters: ConsentRequestParameters =
            ConsentRequestParameters.Builder().build()

        consentInfo = UserMessagingPlatform.getConsentInformation(this)

        // Uses default request parameters, and the error callback does nothing.
        consentInfo?.requestConsentInfoUpdate(
            this,
            parameters,
            { CdmaSignalChecks.initialize(this) },
            { _ -> })
        // Also called directly, so it runs whether the consent request succeeds, fails or is still
        // pending. On success it runs a second time.
        CdmaSignalChecks.initialize(this)
        // Set when the activity is opened from a notification click; the analytics event is logged
        // without parameters.
        val fromNotification = intent.getBooleanExtra("coming_from_noti_click", false)
        if (fromNotification) {
            Log.d(tag, "From_Noti_open true")
            Analytics.logEvent(
                this,
                "From_Noti_open",
                null
            )
        } else {
            Log.d(tag, "From_Noti_open false")
        }

        val repository = AppsRepository(MyDatabase.getInstance(this.applicationContext).appsDao())
        // This global flag is reset in onDestroy so it does not outlive this activity.
        PremiumInfo.openDataUsageFromWidget = intent.getBooleanExtra("OPEN_DATA_USAGE_FROM_WIDGET", false)
        val screen = ActivityScreen(17, this, repository)
        ActivityContent.setContent(this, ComposableContent(-2018993819, screen, true))
    }

    public override fun onDestroy() {
        PremiumInfo.openDataUsageFromWidget = false
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause()")
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
