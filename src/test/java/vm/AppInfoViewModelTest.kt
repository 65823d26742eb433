package vm

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.installApp

@RunWith(RobolectricTestRunner::class)
class AppInfoViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Runs what the state writes posted to the main thread (see PlanViewModelTest). */
    @After
    fun runPostedWork() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theAppsNameVersionIconAndPermissionsOnePerLine() {
        installApp(context, "com.example.maps", 10001, "Maps",
            "android.permission.ACCESS_FINE_LOCATION", "com.example.maps.permission.C2D", "android.permission.INTERNET")
        Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo("com.example.maps").versionName = "2.1"
        val viewModel = AppInfoViewModelFactory("com.example.maps", 10001, false, context).create(AppInfoViewModel::class.java)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.value.appPermissions.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val state = viewModel.state.value
        assertEquals("ACCESS FINE LOCATION\nINTERNET\n", state.appPermissions)
        assertEquals("Maps", state.appDetails.appName)
        assertEquals("2.1", state.appDetails.appVersion)
        assertNotNull(state.appDetails.appIcon)
    }
}
