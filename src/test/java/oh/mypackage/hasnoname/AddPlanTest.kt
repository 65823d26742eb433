package oh.mypackage.hasnoname

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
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
import testing.returningUser
import testing.runMainUntil
import ui.UiState

/**
 * Issue 31: home's plan section and the plan screen offer a plan to add (home's "Set your data plan", the plan
 * screen's "Create new plan"), and show the stored plans, whose rows edit and delete.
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

    private fun startHome(vararg stored: String) {
        // the database outlives a test in this class's sandbox
        runBlocking(Dispatchers.IO) { MyDatabase.getInstance(app).clearAllTables() }
        returningUser(app, *stored)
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

    private fun stored() = runBlocking(Dispatchers.IO) { plans.getAllPlans().map { it.planName } }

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
        click(app.getString(R.string.continue1))
        // the save goes back to the plan screen, which lists the plan; back, home's section lists it too
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(app.getString(R.string.continue1)).fetchSemanticsNodes().isEmpty()
        }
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
}
