package app.onboarding

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.util.SharedPrefUtil
import app.ui.lambda.m_2
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        SharedPrefUtil(activity).prefs.edit().clear().commit()
        MyApplication.appOpenEnabled = true
    }

    private fun logged(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains(event) }

    @Suppress("UNCHECKED_CAST")
    private fun launcher(key: String, contract: ActivityResultContracts.StartActivityForResult, handler: PermissionResultHandler) =
        m_2(activity.activityResultRegistry.register(key, contract) { handler(it) } as ActivityResultLauncher<Any?>)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun permissionStepsMoveOnOnlyOnceTheSystemGrantsThem() {
        var batteryGranted = 0
        val battery = launcher("battery", ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(activity, { batteryGranted++ }, 0))
        val ask = PermissionRequestAction(battery, 0)

        // Refused: the handler re-checks the power manager and stays on the step.
        ask()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.action)
        assertEquals("package:oh.mypackage.hasnoname", request.intent.dataString)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(0, batteryGranted)
        assertTrue(logged("onboarding_bkgrnd_pmn_denied"))

        // Granted in the system settings: the same result code now moves on.
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
        ask()
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1, batteryGranted)
        assertTrue(logged("onboarding_bkgrnd_pmn_granted"))

        // The location step asks for fine location; the handler moves on once it is granted.
        var locationGranted = 0
        val location = PermissionResultHandler(activity, { locationGranted++ }, 1)
        val locationLauncher = activity.activityResultRegistry.register("location", ActivityResultContracts.RequestPermission()) { location(it) }
        PermissionRequestAction(m_2(locationLauncher as ActivityResultLauncher<Any?>), 1)()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        assertEquals(0, locationGranted)
        assertTrue(logged("onboarding_location_pmn_no"))
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Asked again once granted, the launcher answers at once and the step moves on.
        PermissionRequestAction(m_2(locationLauncher as ActivityResultLauncher<Any?>), 1)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, locationGranted)
        assertTrue(logged("onboarding_location_pmn_yes"))
    }

    @Test
    fun consentGrantAndSkipSetTheirFlagsAndLogTheirEvents() {
        val prefs = SharedPrefUtil(activity).prefs
        val answers = mutableListOf<Boolean>()
        ConsentAction(activity, { answers += it }, 1)()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("IS_DATA_COLLECTION_CONSENT_SHOWN", false))
        assertFalse(prefs.contains("IS_DATA_COLLECTION_CONSENT_GIVEN"))
        assertTrue(logged("onboarding_consent_skipped") && logged("onboarding_complete"))

        ConsentAction(activity, { answers += it }, 0)()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("IS_DATA_COLLECTION_CONSENT_GIVEN", false))
        assertTrue(logged("onboarding_consent_granted"))
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun completionWatcherTurnsAppOpenAdsOffAndCompletesOnResumeWithUsageAccess() {
        val appOps = activity.getSystemService(AppOpsManager::class.java)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)
        var completed = 0
        activity.lifecycleScope.launch { OnboardingCompleteCoroutine(activity, activity as Context) { completed++ }(this) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MyApplication.appOpenEnabled)
        assertEquals(0, completed)

        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, completed)
    }
}
