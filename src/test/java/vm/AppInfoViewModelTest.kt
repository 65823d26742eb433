package vm

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.installApp

@RunWith(RobolectricTestRunner::class)
class AppInfoViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    /** Runs what the state writes posted to the main thread (see PlanViewModelTest). */
    @After
    fun runPostedWork() {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        activity.pause().stop().destroy()
    }

    @Test
    fun theAppsNameVersionIconAndPermissionsOnePerLine() {
        installApp(context, "com.example.maps", 10001, "Maps",
            "android.permission.ACCESS_FINE_LOCATION", "com.example.maps.permission.C2D", "android.permission.INTERNET")
        Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo("com.example.maps").versionName = "2.1"
        val viewModel = AppInfoViewModelFactory("com.example.maps", 10001, false, context).create(AppInfoViewModel::class.java)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.value.appPermissions.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val state = viewModel.state.value
        assertEquals("Maps", state.appDetails.appName)
        assertEquals("2.1", state.appDetails.appVersion)
        assertNotNull(state.appDetails.appIcon)

        // The permissions card shows the app's permissions, the platform's by name, one per line.
        activity.setup().get().setContent { AppPermissionsContent(8f, viewModel.state.value) }
        compose.onNodeWithText("App permissions").assertExists()
        compose.onNodeWithText("ACCESS FINE LOCATION\nINTERNET\n").assertExists()
    }
}
