package oh.mypackage.hasnoname

import android.Manifest
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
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
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import planrepository.DataPlanInfoRepository
import testing.installApp
import testing.returningUser
import testing.runMainUntil
import ui.UiState
import zeroratedapps.AppInfo

/**
 * Home's plan section and the plan screen offer a plan to add (home's "Set your data plan", the plan
 * screen's "Create new plan"), and show the stored plans, whose rows edit and delete. The plan form sets the
 * plan's period, one-off dates, unit, network, unlimited data and zero-rated apps, and keeps itself with an error.
 * Editing a plan shows its zero-rated apps ticked and stores the ticked ones. The plan screen of an
 * unlimited plan with nothing used can be read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddPlanTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val plans by lazy { DataPlanInfoRepository(MyDatabase.getInstance(app).planDao()) }
    private lateinit var activity: AskPermissions

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHome(vararg stored: String, plan: DataPlanInfo? = null) {
        // the database outlives a test in this class's sandbox
        runBlocking(Dispatchers.IO) { MyDatabase.getInstance(app).clearAllTables() }
        returningUser(app, *stored)
        plan?.let { runBlocking(Dispatchers.IO) { plans.insertPlan(it) } }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get()
        val model = activity.mainViewModel
        runMainUntil { model.splashCompleteAlias.value && model.uiStateAlias.value == UiState.HOME_NAVIGATION_UI }
        compose.waitForIdle()
    }

    /** Waits until [text] is shown, scrolling the screen's list to it (home's plan section is below the fold). */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Picks the plan form's choice [text], below the fold or not. */
    private fun choose(text: String) {
        compose.onAllNodesWithText(text).onFirst().performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** A stored plan to start with: one-off from [start] to [end] unless [recurring] (then monthly). */
    private fun plan(name: String, limit: DataLimitValues, recurring: Boolean = false, zeroRated: Int = 0, start: String = "0", end: String = "0") = DataPlanInfo(
        0, name, recurring, 0, if (recurring) 2 else 0, zeroRated, limit, DailyRecurringPlan(0, 0), WeeklyRecurringPlan(1),
        MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 10), NonRecurringPlan(start, end),
    )

    /** From the plan screen, opens the form for the plan named [name] (its row's menu, Edit). */
    private fun editPlan(name: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(app.getString(R.string.edit_or_delete_plan)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(app.getString(R.string.edit_or_delete_plan)).performClick()
        click(app.getString(R.string.edit))
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText(name)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Continue on the plan form, until the plan screen is back. */
    private fun save() {
        click(app.getString(R.string.continue1))
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(app.getString(R.string.continue1)).fetchSemanticsNodes().isEmpty()
        }
    }

    private fun stored() = runBlocking(Dispatchers.IO) { plans.getAllPlans().map { it.planName } }

    private val error = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)

    @Test
    fun withNoPlanHomeOpensThePlanFormWhichKeepsAnEmptyLimitAndStoresANamedPlan() {
        startHome()
        waitFor(app.getString(R.string.no_data_plan))
        click(app.getString(R.string.set_your_data_plan))
        compose.onNode(hasSetTextAction() and hasText("1")).performTextReplacement("")
        click(app.getString(R.string.continue1))
        // the form stays, its limit field in error
        val limit = compose.onNode(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        limit.assertExists()
        assertEquals(emptyList<String>(), stored())

        compose.onNode(hasSetTextAction() and hasText("My Plan")).performTextReplacement("Travel SIM")
        limit.performTextReplacement("5")
        // the save goes back to the plan screen, which lists the plan; back, home's section lists it too
        save()
        waitFor("Travel SIM")
        assertEquals(listOf("Travel SIM"), stored())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(app.getString(R.string.your_total_usage_is))
        waitFor("Travel SIM")
    }

    @Test
    fun homeListsTwoPlansAndOpensThePlanScreenWhoseRowsEditAndDelete() {
        startHome("Monthly plan", "Daily plan")
        waitFor("Daily plan")
        compose.onNodeWithText("Monthly plan").assertExists()
        click("Monthly plan")
        compose.onNodeWithText(app.getString(R.string.your_total_usage_is)).assertDoesNotExist()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(app.getString(R.string.edit_or_delete_plan)).fetchSemanticsNodes().size == 2 }

        // edit opens the plan form holding the row's plan
        val menus = compose.onAllNodesWithContentDescription(app.getString(R.string.edit_or_delete_plan))
        menus[0].performClick()
        click(app.getString(R.string.edit))
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Monthly plan")).fetchSemanticsNodes().isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) { menus.fetchSemanticsNodes().size == 2 }

        // delete asks in the remove sheet, and remove takes the plan out of the database and off the screen
        menus[1].performClick()
        click(app.getString(R.string.delete))
        click(app.getString(R.string.remove_data_plan2))
        compose.waitUntil(10_000) { menus.fetchSemanticsNodes().size == 1 }
        assertEquals(listOf("Monthly plan"), stored())
    }

    @Test
    fun thePlanScreensCreateButtonOpensThePlanFormForANewPlan() {
        startHome()
        click(app.getString(R.string.data_plan))
        val create = app.getString(R.string.create_new_plan)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(create).fetchSemanticsNodes().isNotEmpty() }
        waitFor(app.getString(R.string.no_data_plan))
        compose.onNodeWithContentDescription(create).performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction() and hasText("My Plan")).assertExists()
        compose.onNodeWithText(app.getString(R.string.continue1)).assertExists()
    }

    @Test
    fun aWeeklyWiFiPlanOf900MbWithAZeroRatedAppIsStoredAndShownOnHomeAndThePlanScreen() {
        installApp(app, "com.example.chat", 10002, "Chat", Manifest.permission.INTERNET)
        startHome()
        waitFor(app.getString(R.string.no_data_plan))
        click(app.getString(R.string.set_your_data_plan))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chat").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("My Plan")).performTextReplacement("Night bundle")
        // the weekly plan opens the plan sheet at its start day, whose confirm shows and closes it
        choose(app.getString(R.string.weekly_plan))
        compose.onNodeWithText(app.getString(R.string.set_cycle)).assertIsDisplayed().performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction() and hasText("1")).performTextReplacement("900")
        listOf(app.getString(R.string.mb), app.getString(R.string.wifi_data), "Chat").forEach(::choose)
        click(app.getString(R.string.continue1))

        waitFor("0 B / 900 MB")
        val plan = runBlocking(Dispatchers.IO) { plans.getAllPlans().single() }
        assertEquals(listOf<Any>("Night bundle", true, 1, 2, 1), plan.run { listOf(planName, isRecurringPlan, durationType, networkType, numberOfZenvoZaApps) })
        assertEquals(DataLimitValues(0, "900", true), plan.dataLimitValues)
        val zeroRated = runBlocking(Dispatchers.IO) { MyDatabase.getInstance(app).zenvoZaAppInfoDao().getZenvoZaApps(plan.planId) }
        assertEquals(listOf("com.example.chat"), zeroRated.map { it.packageName })
        compose.onNodeWithText("Night bundle").assertExists()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(app.getString(R.string.your_total_usage_is))
        waitFor("Night bundle")
        compose.onNodeWithText("900 MB").assertExists()
        compose.onNodeWithText(app.getString(R.string.weekly_plan)).assertExists()
    }

    @Test
    fun aCustomPlanWithAnEmptyCycleKeepsTheFormWithItsError() {
        startHome()
        waitFor(app.getString(R.string.no_data_plan))
        click(app.getString(R.string.set_your_data_plan))
        choose(app.getString(R.string.custom_plan))
        click(app.getString(R.string.set_cycle))
        compose.onNode(hasSetTextAction() and hasText("10")).performTextReplacement("")
        click(app.getString(R.string.continue1))
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.cycle_duration_days)) and error).assertExists()
        compose.onNodeWithText(app.getString(R.string.continue1)).assertExists()
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun aOneOffPlanWhoseEndIsNotAfterItsStartKeepsTheFormWithItsError() {
        val day = System.currentTimeMillis().toString()
        startHome(plan = plan("Trip", DataLimitValues(1, "2", true), start = day, end = day))
        waitFor("Trip")
        click("Trip")
        editPlan("Trip")
        click(app.getString(R.string.continue1))
        waitFor(app.getString(R.string.end_date_after_start_date))
        compose.onNodeWithText(app.getString(R.string.continue1)).assertExists()
        assertEquals(day, runBlocking(Dispatchers.IO) { plans.getAllPlans().single() }.nonRecurringPlan.endDay)
        // the one-off choice dismisses the error and opens the plan sheet on the start date
        choose(app.getString(R.string.non_recurring_plan))
        compose.onNodeWithText(app.getString(R.string.end_date_after_start_date)).assertDoesNotExist()
        compose.onNodeWithText(app.getString(R.string.pick_a_start_date)).assertIsDisplayed()
    }

    @Test
    fun editingAPlanShowsItsZeroRatedAppTickedAndAContinueStoresTheTickedOnes() {
        installApp(app, "com.example.chat", 10002, "Chat", Manifest.permission.INTERNET)
        startHome(plan = plan("Ferry", DataLimitValues(0, "750", true), recurring = true, zeroRated = 1))
        val id = runBlocking(Dispatchers.IO) { plans.getAllPlans().single().planId }
        val zeroRatedApps = MyDatabase.getInstance(app).zenvoZaAppInfoDao()
        runBlocking(Dispatchers.IO) { zeroRatedApps.insertAll(listOf(AppInfo(0, id, "com.example.chat"))) }
        fun storedNow() = runBlocking(Dispatchers.IO) {
            plans.getAllPlans().single().run { listOf(numberOfZenvoZaApps, dataLimitValues.dataLimitValue) } to zeroRatedApps.getZenvoZaApps(id).map { it.packageName }
        }
        val tickedChat = hasText("Chat") and isSelected()
        waitFor("Ferry")
        click("Ferry")
        editPlan("Ferry")
        compose.waitUntil(10_000) { compose.onAllNodes(tickedChat).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("750")).performTextReplacement("800")
        save()
        assertEquals(listOf<Any>(1, "800") to listOf("com.example.chat"), storedNow())

        editPlan("Ferry")
        compose.waitUntil(10_000) { compose.onAllNodes(tickedChat).fetchSemanticsNodes().isNotEmpty() }
        choose("Chat")
        save()
        assertEquals(listOf<Any>(0, "800") to emptyList<String>(), storedNow())
    }

    @Test
    fun anUnlimitedPlanWithNothingUsedCanBeReadOnThePlanScreen() {
        startHome(plan = plan("Home fibre", DataLimitValues(1, "1", false), recurring = true))
        waitFor("Home fibre")
        click("Home fibre")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("0 B / " + app.getString(R.string.unlimited)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Home fibre").assertExists()
    }
}
