package animation.transition

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText

import androidx.compose.ui.test.performClick

import androidx.compose.ui.test.hasClickAction
import app.model.ChartData
import app.model.ChartSeries
import chart.ChartEntry
import chartui.ChartViewModel
import g1.ComposableContent
import lm.AppDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runtime.loweredAs

/** ScreenLambda's app kinds: the usage-access explanation, the app-info header and the chart selection. */
@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    /** Shows kind [kind] over [captured] as a composable content lambda runs it. */
    private fun show(captured: Any?, kind: Int) {
        activity.setup().get().setContent {
            val content = remember { ComposableContent(1, ScreenLambda(captured, kind), true) }
            loweredAs<@Composable () -> Unit>(content)()
        }
    }

    @Test
    fun usageAccessExplanationNamesTheGoalAndThePermission() {
        show("track+apps", 21)

        compose.onNodeWithText("Why is it needed?").assertExists()
        compose.onNodeWithText("To help you track apps, we need \"Usage Access\" permission. Without this permission the app cannot work.", substring = true)
            .assertExists()
        compose.onNodeWithText("How we use it").assertExists()
    }

    @Test
    fun helpButtonRunsItsAction() {
        var helped = 0
        show({ helped++ }, 20)

        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, helped)
    }

    @Test
    fun appInfoHeaderShowsNameAndVersion() {
        show(AppDetails("Maps", "2.4.1", ColorDrawable(Color.BLUE)), 18)

        compose.onNodeWithText("Maps").assertExists()
        compose.onNodeWithText("Version 2.4.1").assertExists()
    }

    @Test
    fun chartSelectionKeepsTheEntrySelectedBefore() {
        val viewModel = ChartViewModel()
        val values = ChartData(ChartSeries(listOf(1L, 2L), listOf(0L, 0L), listOf(0L, 0L)), "2 B", emptyList())
        val select = ScreenLambda(viewModel, 16)

        select(ChartEntry(0), values)
        select(ChartEntry(1), values)
        assertEquals(ChartEntry(1), viewModel.state.value.selection)
        assertEquals(ChartEntry(0), viewModel.state.value.lastSelection)
        // The same index again leaves the entry before it as it was.
        select(ChartEntry(1), values)
        assertEquals(ChartEntry(0), viewModel.state.value.lastSelection)
        assertEquals(values, viewModel.state.value.values)
    }
}
