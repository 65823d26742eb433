package app.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.dataplan2.ZenvoZaAppsViewModel
import app.zenvoza.ZenvoZaAppInfoRepository
import apps.AppsRepository
import oh.mypackage.hasnoname.database.MyDatabase
import onboarding.OnBoardingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plan.OnRecurringPlanChange
import plan.OnStepChange
import plans.PlanRepository

/** The menu, data-plan card, plan sheet and onboarding step of AppComponents.kt (on a phone-sized screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppComponentsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    /**
     * Ends the screen's composition before the activity goes: a NavHost that popped its start destination keeps
     * asking for frames otherwise, and the next test's composition never goes idle.
     */
    @After
    fun close() {
        compose.waitForIdle()
        activity.get().setContent { }
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun menuShowsItsRowsOpensTheirRouteOrIntentAndBackLeaves() {
        var exits = 0
        lateinit var nav: NavHostController
        activity.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home_screen") {
                composable("home_screen") { Text("Home") }
                composable("menu_screen") { showMenu(nav, activity.get()) { exits++ } }
                composable("data_alerts_screen") { Text("Alerts") }
            }
        }
        compose.runOnIdle { nav.navigate("menu_screen") }
        compose.onNodeWithText("Widget").assertExists()
        compose.onNodeWithText("Explore our premium plans").assertExists()
        compose.onNodeWithText("Data alerts").performClick()
        compose.runOnIdle { assertEquals("data_alerts_screen", nav.currentDestination?.route) }

        compose.runOnIdle { nav.navigate("menu_screen") { popUpTo("home_screen") } }
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToNode(hasText("Share with friends"))
        compose.onNodeWithText("Share with friends").performClick()
        val share = shadowOf(activity.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

        compose.runOnIdle { activity.get().onBackPressedDispatcher.onBackPressed() }
        compose.runOnIdle {
            assertEquals("home_screen", nav.currentDestination?.route)
            assertEquals(1, exits)
        }
    }

    @Test
    fun dataPlanCardShowsItsPlanAndItsButtonOpens() {
        var opened = false
        activity.setup().get().setContent { dataPlanScreen(activity.get()) { opened = true } }
        compose.onNodeWithText("Your data plan").assertExists()
        compose.onNodeWithText("Daily plan").assertExists()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).assertHeightIsAtLeast(40.dp).performClick()
        compose.runOnIdle { assertTrue(opened) }
    }

    /** The plan form as ViewModelFactory type 1 builds it, in the activity's store, where the sheet finds it. */
    private fun formIn(owner: ComponentActivity): ZenvoZaAppsViewModel {
        val database = MyDatabase.getInstance(context)
        val form = ZenvoZaAppsViewModel(
            PlanRepository(database.planDao()), AppsRepository(database.appsDao()),
            ZenvoZaAppInfoRepository(database.zenvoZaAppInfoDao()), null,
        )
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = form as T
        })[ZenvoZaAppsViewModel::class.java]
    }

    @Test
    fun pickedStartDayGoesToTheFormAndDismissingKeepsIt() {
        val owner = activity.setup().get()
        val form = formIn(owner)
        // A monthly plan's start day: the sheet's step 2, the date picker on the day it has (1).
        form.reduce(OnStepChange(2))
        var closes = 0
        owner.setContent { PickerSheet(0, 0, currentComposer, { closes++ }, false) }

        compose.onNodeWithText("15").performClick()
        compose.onNodeWithText("Set cycle").performClick()
        compose.runOnIdle {
            assertEquals(15, form.uiState.value.monthlyDurationTypeData.planStartDay)
            assertEquals(1, closes)
        }
        compose.onNodeWithText("20").performClick()
        compose.onNodeWithContentDescription("Cancel").performClick()
        compose.runOnIdle {
            assertEquals(15, form.uiState.value.monthlyDurationTypeData.planStartDay)
            assertEquals(2, closes)
        }
    }

    @Test
    fun aOneOffPlanPicksItsStartDateThenItsEndDate() {
        val owner = activity.setup().get()
        val form = formIn(owner)
        form.reduce(OnRecurringPlanChange(false))
        var closes = 0
        owner.setContent { PickerSheet(0, 0, currentComposer, { closes++ }, false) }

        compose.onNodeWithText("Pick a start date").assertExists()
        compose.onNodeWithText("10").performClick()
        compose.onNodeWithText("Set cycle").performClick()
        compose.onNodeWithText("Pick an end date").assertExists()
        compose.runOnIdle { assertEquals(0, closes) }
        compose.onNodeWithText("20").performClick()
        compose.onNodeWithText("Set cycle").performClick()
        compose.runOnIdle {
            val plan = form.uiState.value.nonRecurringPlanData
            assertEquals(listOf(10, 20), listOf(plan.planStartDate.day, plan.planEndDate.day))
            assertEquals(1, closes)
        }
        // The sheet opens on the start date again.
        compose.onNodeWithText("Pick a start date").assertExists()
    }

    @Test
    fun theDailyAndWeeklyStepsHandTheirPickToTheForm() {
        val owner = activity.setup().get()
        val form = formIn(owner)
        var closes = 0
        owner.setContent { PickerSheet(0, 0, currentComposer, { closes++ }, false) }

        // Step 0, a daily plan's start time (00:00): the hour wheel's next row, then set.
        compose.onAllNodesWithText("01")[0].performClick()
        compose.onNodeWithText("Set cycle").performClick()
        compose.runOnIdle {
            val daily = form.uiState.value.dailyDurationTypeData
            assertEquals(listOf(1, 0), listOf(daily.startTimeHour, daily.startTimeMinute))
            form.reduce(OnStepChange(1))
        }
        // Step 1, a weekly plan's start day (1, Sunday): Wednesday is the fourth.
        compose.onNodeWithText("Wed").performClick()
        compose.onNodeWithText("Set cycle").performClick()
        compose.runOnIdle {
            assertEquals(4, form.uiState.value.weeklyDurationTypeData.planStartDay)
            assertEquals(2, closes)
        }
    }

    @Test
    fun nextOnboardingStepIsTheFirstStillToDo() {
        val steps = List(5) { OnBoardingScreen(isExpanded = true) }
        var completed = false
        lateinit var nav: NavHostController
        activity.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "welcome_screen") {
                composable("welcome_screen") { showGoalScreen() }
                composable("data_usage_access_permission_screen?selected_goal={selected_goal}") { Text("Usage") }
                composable("location_permission_screen") { Text("Location") }
                composable("battery_permission_screen") { Text("Battery") }
                composable("data_collection_screen") { Text("Collection") }
            }
        }
        compose.onNodeWithText("What is your goal?").assertExists()
        // Usage access was granted earlier: from the welcome step the next is location, and welcome leaves the stack.
        steps[1].isPending = false
        compose.runOnIdle { navigateToNextOnboardingScreen(nav, steps, 0) { completed = true } }
        compose.runOnIdle {
            assertEquals("location_permission_screen", nav.currentDestination?.route)
            assertEquals(null, nav.previousBackStackEntry)
        }
        // Location was skipped: after the battery step it comes again, before data collection.
        compose.runOnIdle { navigateToNextOnboardingScreen(nav, steps, 3) { completed = true } }
        compose.runOnIdle { assertEquals("location_permission_screen", nav.currentDestination?.route) }
        compose.runOnIdle { navigateToNextOnboardingScreen(nav, steps, 2) { completed = true } }
        compose.runOnIdle { assertEquals("data_collection_screen", nav.currentDestination?.route) }
        assertFalse(completed)
        compose.runOnIdle { navigateToNextOnboardingScreen(nav, steps, 4) { completed = true } }
        compose.runOnIdle { assertTrue(completed) }
    }
}
