package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Density
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.flow.PlanViewModel
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import planrepository.DataPlanInfoRepository
import runtime.loweredAs
import ui.ListItem

/**
 * A plan of the plan screen's list (ListItemContentLambda) shows its plan through the plan header;
 * edit opens the plan form for that plan, delete keeps its id for the remove sheet and opens the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PlanListRowTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    private val plan = ListItem(7, "Home SIM", "2 GB", "/month", "Monthly plan", "1 GB", "1 GB", 0.5f, true, R.drawable.network_mobile)

    @Test
    fun planRowShowsThePlanAndItsEditAndDeleteActOnIt() {
        val viewModel = PlanViewModel(DataPlanInfoRepository(MyDatabase.getInstance(context).planDao()))
        val sheet = p0.p4_2(ModalBottomSheetValue.Hidden, Density(1f), { true }, spring(), false)
        activity.setup().get().setContent {
            val nav = rememberNavController()
            val scope = rememberCoroutineScope()
            NavHost(nav, "plans") {
                composable("plans") {
                    val row = ListItemContentLambda(listOf(plan), 300, nav as m5.c0_2, viewModel, scope, sheet)
                    LazyColumn { items(1, itemContent = loweredAs<@Composable LazyItemScope.(Int) -> Unit>(row)) }
                }
                composable("add_or_edit_data_plan_screen?edit_plan_id={edit_plan_id}") { entry ->
                    Text("form for " + entry.arguments?.getString("edit_plan_id"))
                }
            }
        }

        compose.onNodeWithText("Home SIM").assertExists()
        // Delete: the plan's id is kept for the remove sheet, which opens.
        compose.onNodeWithContentDescription(context.getString(R.string.edit_or_delete_plan)).performClick()
        compose.onNodeWithText(context.getString(R.string.delete)).performClick()
        compose.waitForIdle()
        assertEquals(7, viewModel.planId.value)
        assertTrue(sheet.isVisible)

        // Edit: the plan form opens for this plan.
        compose.onNodeWithContentDescription(context.getString(R.string.edit_or_delete_plan)).performClick()
        compose.onNodeWithText(context.getString(R.string.edit)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("form for 7")).fetchSemanticsNodes().isNotEmpty() }
    }
}
