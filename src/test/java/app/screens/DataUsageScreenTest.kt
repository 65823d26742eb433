package app.screens

import android.content.Context
import android.net.NetworkTemplate
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import apps.AppsRepository
import entity.AppEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows

/**
 * The data usage screen shows the chosen period's totals and one row per app from the usage stats;
 * another period picked in its sheet loads that period.
 */
@RunWith(RobolectricTestRunner::class)
class DataUsageScreenTest {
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
    fun theScreenShowsThePeriodsTotalsAndAppRows() {
        val database = MyDatabase.getInstance(context)
        runBlocking(Dispatchers.IO) {
            database.clearAllTables()
            AppsRepository(database.appsDao()).saveApps(
                listOf(AppEntry("Maps", "com.example.maps", 0, 10001, false), AppEntry("Chat", "com.example.chat", 0, 10002, false))
            )
        }
        installApp(context, "com.example.maps", 10001, "Maps")
        installApp(context, "com.example.chat", 10002, "Chat")
        // Every window holds 3 KB mobile (2 Maps, 1 Chat roaming), 1 KB roaming and 4 KB Chat Wi-Fi.
        serveStatsRows(
            context, listOf(
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 2_048, 1_024),
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, true, 1_024, 0),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10002, false, 4_096, 0),
            )
        )
        activity.setup().get().setContent {
            val nav = rememberNavController()
            NavHost(nav, "usage") {
                composable("usage") { ComposeScreens.DataUsageScreen(0, 1, null, currentComposer, nav) }
            }
        }
        compose.waitUntil(10_000) { shown("Chat") && shown("Maps") }

        // Today's totals (all, then mobile, roaming, Wi-Fi), then Chat's 5 KB and Maps' 3 KB.
        compose.onNodeWithText("8.0 KB").assertExists()
        compose.onAllNodesWithText("3.0 KB").assertCountEquals(2)
        compose.onNodeWithText("1.0 KB").assertExists()
        compose.onNodeWithText("4.0 KB").assertExists()
        compose.onNodeWithText("5.0 KB").assertExists()

        // The chosen period stands over the totals (and in the period sheet); a pick there loads and names another.
        val today = context.getString(R.string.period_today)
        val month = context.getString(R.string.period_30_days)
        compose.onAllNodesWithText(month).assertCountEquals(1)
        compose.onAllNodesWithText(today).onFirst().performClick()
        compose.onAllNodesWithText(month).onLast().performClick()
        compose.waitUntil(10_000) { count(month) == 2 && count(today) == 1 && count("Maps") == 1 }
    }

    private fun shown(text: String) = count(text) > 0

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size
}
