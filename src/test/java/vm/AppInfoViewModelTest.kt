package vm

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.brush.BitmapUpdateAction
import m5.c0_2
import org.junit.Assert.assertFalse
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
    fun theAppsNameVersionIconAndPermissionsOnePerLineAndBackPops() {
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

        // The app-info route's content: the top bar, the app header and the permissions card, one per line.
        lateinit var nav: NavHostController
        val backEnabled = mutableStateOf(true)
        activity.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home_screen") {
                composable("home_screen") { Text("Home") }
                composable("app_info_screen") {
                    @Suppress("UNCHECKED_CAST")
                    LazyColumn(content = BitmapUpdateAction(8f, viewModel.state.value, backEnabled, nav as c0_2) as LazyListScope.() -> Unit)
                }
            }
        }
        compose.runOnIdle { nav.navigate("app_info_screen") }
        compose.onNodeWithText("App info").assertExists()
        compose.onNodeWithText("Maps").assertExists()
        compose.onNodeWithText("2.1").assertExists()
        compose.onNodeWithText("App permissions").assertExists()
        compose.onNodeWithText("ACCESS FINE LOCATION\nINTERNET\n").assertExists()

        // Back pops to where the user came from, and a second tap pops nothing more.
        compose.onNodeWithContentDescription("Go back").performClick()
        compose.waitForIdle()
        assertEquals("home_screen", nav.currentDestination?.route)
        assertFalse(backEnabled.value)
    }
}
