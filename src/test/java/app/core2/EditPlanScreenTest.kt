package app.core2

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.screens.ComposeScreens
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import planrepository.DataPlanInfoRepository
import testing.serveStatsRows

/**
 * The plan form opened to edit a stored plan holds its name and data limit, and its period opens the
 * plan sheet at the period's step; continue stores the edited plan and goes back to the plan list, which shows it.
 */
@RunWith(RobolectricTestRunner::class)
class EditPlanScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val plans = DataPlanInfoRepository(MyDatabase.getInstance(context).planDao())
    private val activity = Robolectric.buildActivity(AskPermissions::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun theFormHoldsTheStoredPlanAndContinueStoresTheEdit() {
        serveStatsRows(context, emptyList())
        val id = runBlocking(Dispatchers.IO) {
            MyDatabase.getInstance(context).clearAllTables()
            plans.insertPlan(
                DataPlanInfo(
                    0, "Home SIM", true, 0, 2, 0, DataLimitValues(0, "2", true), DailyRecurringPlan(0, 0),
                    WeeklyRecurringPlan(2), MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1),
                    CustomRecurringPlan(1, 10), NonRecurringPlan("0", "0"),
                )
            ).toInt()
        }
        lateinit var nav: NavHostController
        activity.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "data_plan_screen") {
                composable("data_plan_screen") { ComposeScreens.DataPlanScreen(nav, 0f, null, null, currentComposer, 0, 14) }
                composable("add_or_edit_data_plan_screen?edit_plan_id={edit_plan_id}") {
                    ComposeUtils.EditPlanScreen(nav as m5.c0_2, it.arguments?.getString("edit_plan_id"))
                }
            }
        }
        compose.runOnIdle { nav.navigate("add_or_edit_data_plan_screen?edit_plan_id=$id") }
        compose.waitUntil(10_000) { shown("Home SIM") }
        compose.onNode(hasSetTextAction() and hasText("2")).assertExists()

        // The period opens the plan sheet at its step (a monthly plan's start day, picked on a calendar); its close
        // button closes it.
        compose.onNodeWithText(context.getString(R.string.pick_a_start_date)).assertIsNotDisplayed()
        compose.onNodeWithText(context.getString(R.string.monthly_plan)).performClick()
        compose.waitUntil(10_000) { displayed(R.string.pick_a_start_date) }
        compose.onNodeWithContentDescription(context.getString(R.string.cancel)).performClick()
        compose.waitUntil(10_000) { !displayed(R.string.pick_a_start_date) }

        compose.onNodeWithText("Home SIM").performTextReplacement("Travel SIM")
        compose.onNode(hasSetTextAction() and hasText("2")).performTextReplacement("5")
        compose.onNodeWithText(context.getString(R.string.continue1)).performClick()
        // The save hands on to the main thread (SavePlanDetailsJob), whose queue the wait runs.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            nav.currentDestination?.route == "data_plan_screen" && shown("Travel SIM")
        }
        val stored = runBlocking(Dispatchers.IO) { plans.getAllPlans().single() }
        assertEquals("Travel SIM", stored.planName)
        assertEquals("5", stored.dataLimitValues.dataLimitValue)
    }

    private fun displayed(text: Int): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return runCatching { compose.onNodeWithText(context.getString(text)).assertIsDisplayed() }.isSuccess
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
