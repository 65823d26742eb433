package app.appinfo

import android.content.Context
import android.net.NetworkTemplate
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ui.content.CdmaSignalChecks
import m5.c0_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppUsageScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun runPostedWork() {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        activity.pause().stop().destroy()
    }

    @Test
    fun anAppsDetailsFromThePackageManagerAndItsUseFromUsageStats() {
        installApp(context, "com.example.maps", 10001, "Maps")
        Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo("com.example.maps").apply {
            versionName = "3.2"
            firstInstallTime = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 15, 12, 0) }.timeInMillis
        }
        serveStatsRows(context, listOf(StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 2_048, 1_024)))
        lateinit var nav: NavHostController
        activity.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home_screen") {
                composable("home_screen") { Text("Home") }
                composable("app_info_screen/{app_uid}/{app_package}/{is_system_app}") { Text("Info") }
                composable("app_usage_screen") {
                    CdmaSignalChecks.AppInfoScreen(
                        nav as c0_2, 8.dp, LocalContext.current, "com.example.maps", 10001, false,
                        "0", "0", "false", "true", "true", "true", "Today", "Maps", "2025-0-3", {}, {},
                    )
                }
            }
        }
        compose.runOnIdle { nav.navigate("app_usage_screen") }
        compose.waitUntil(10_000) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(androidx.compose.ui.test.hasText("3.0 KB")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Maps").assertExists()
        compose.onNodeWithText("3.2").assertExists()
        compose.onNodeWithText("15 March 2024").assertExists()

        // The filter sheet: Mobile off, then Done reloads the app's use without it.
        compose.onNodeWithContentDescription("Open options").performClick()
        compose.onAllNodes(androidx.compose.ui.test.isToggleable())[0].performClick()
        compose.onNodeWithText("Done").performClick()
        compose.waitUntil(10_000) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(androidx.compose.ui.test.hasText("0 B"), useUnmergedTree = true).fetchSemanticsNodes().size == 4
        }

        // The app-info row opens the app's info route.
        compose.onNodeWithText("App info").performClick()
        compose.waitForIdle()
        val args = nav.currentBackStackEntry?.arguments
        assertEquals(listOf("10001", "com.example.maps", "false"), listOf("app_uid", "app_package", "is_system_app").map { args?.getString(it) })
    }
}
