package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import homestate.HomeScreenState
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.ListItem

/**
 * Issue 25: the home's plan section (DataPlanSectionItems' item case) shows the no-plan prompt, whose button opens
 * the plan form, or the stored plans, whose click opens the plan screen.
 */
@RunWith(RobolectricTestRunner::class)
class DataPlanSectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    private fun show(state: HomeScreenState): NavHostController {
        lateinit var nav: NavHostController
        val started = activity.setup().get()
        started.setContent {
            nav = rememberNavController()
            NavHost(nav, "home_screen") {
                composable("home_screen") {
                    val section = runtime.loweredAs<@Composable LazyItemScope.() -> Unit>(DataPlanSectionItems(state, started, nav as m5.c0_2, 5))
                    LazyColumn { item { section() } }
                }
                composable("add_or_edit_data_plan_screen?edit_plan_id={edit_plan_id}") {}
                composable("data_plan_screen") {}
            }
        }
        return nav
    }

    @Test
    fun noPlanPromptOpensThePlanForm() {
        val nav = show(HomeScreenState())
        compose.onNodeWithText(context.getString(R.string.no_data_plan)).assertExists()
        compose.onNodeWithText(context.getString(R.string.set_your_data_plan)).performClick()
        compose.waitForIdle()
        assertEquals("add_or_edit_data_plan_screen?edit_plan_id={edit_plan_id}", nav.currentDestination?.route)
    }

    @Test
    fun storedPlansOpenThePlanScreen() {
        val plan = ListItem(1, "Home plan", "5 GB", "30 days", "Monthly plan", "1 GB", "4 GB", 0.2f, true, R.drawable.network_mobile)
        val nav = show(HomeScreenState(dataPlansList = listOf(plan)))
        compose.onNodeWithText("Home plan").performClick()
        compose.waitForIdle()
        assertEquals("data_plan_screen", nav.currentDestination?.route)
    }
}
