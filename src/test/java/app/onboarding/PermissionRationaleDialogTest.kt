package app.onboarding

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import oh.mypackage.hasnoname.MyApplication
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PermissionRationaleDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        MyApplication.appOpenEnabled = true
    }

    @Test
    fun theUsageAccessRationaleStaysAfterARefusalAndMovesOnOnceGranted() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val appOps = activity.getSystemService(AppOpsManager::class.java)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)
        var moved = 0
        val text = "See which apps use your data"
        activity.setContent { PermissionRationaleDialog(text, activity, 0.4f, true) { moved++ }() }

        compose.onNodeWithText(text).assertExists()
        compose.onNodeWithText(activity.getString(R.string.we_use_android_usage_access_permission)).assertExists()
        compose.onNodeWithText(activity.getString(R.string.grant_permission)).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("onboarding_usage_clicked") })

        // Back from the settings without usage access: the step stays, its rationale still shown.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText(text).assertExists()
        assertEquals(0, moved)

        // Granted there: the next return moves on.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, moved)
    }
}
