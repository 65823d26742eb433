package app.dataplan

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import homestate.HomeScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ViewModelFactory

/**
 * The home list's cards (DataUsageListItemContent) show the plan's status message, and the speed section
 * opens the speed test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class HomeListItemTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun statusShowsAndSpeedSectionOpensTheSpeedTest() {
        lateinit var nav: NavHostController
        testing.serveStatsRows(context, emptyList())
        val viewModel = ViewModelFactory(context, 4).create(DataUsageViewModel::class.java)
        val state = HomeScreenState(dataPlanStatusMessage = "Your data plan is looking good", isPremiumUser = true)
        val started = activity.setup().get()
        started.setContent {
            nav = rememberNavController()
            NavHost(nav, "home_screen") {
                composable("home_screen") {
                    LazyColumn { item { DataUsageListItemContent(state, 8f, started, viewModel, nav) } }
                }
                composable("speed_test_screen") {}
            }
        }
        compose.onNodeWithText("Your data plan is looking good").assertExists()
        compose.onNodeWithText(viewModel.speedData.value.currentNetwork).performClick()
        compose.waitForIdle()
        assertEquals("speed_test_screen", nav.currentDestination?.route)
    }
}
