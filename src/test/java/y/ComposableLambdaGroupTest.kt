package y

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposableLambdaGroupTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        activity.get().setContent {}
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    /** Shows the group's composable body with the composition's composer, as its caller does. */
    private fun show(group: (ComponentActivity) -> ComposableLambdaGroup) {
        val started = activity.setup().get()
        val lambda = group(started)
        started.setContent { lambda.invoke(currentComposer, 0) }
    }

    @Test
    fun planNameFieldShowsItsLabelReportsEditsAndMovesFocusOnDone() {
        val values = mutableListOf<Any?>()
        val moves = mutableListOf<FocusDirection>()
        val focusManager = object : q1.h_2 {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection): Boolean = moves.add(focusDirection)
        }
        show { ComposableLambdaGroup("Home plan", { value: Any? -> values.add(value) }, focusManager) }

        compose.onNodeWithText("Name your data plan").assertExists()
        val field = compose.onNode(hasSetTextAction())
        field.assertExists()
        compose.onNodeWithText("Home plan").assertExists()
        field.performTextReplacement("Work plan")
        assertEquals(listOf<Any?>("Work plan"), values)
        field.performImeAction()
        assertEquals(listOf(FocusDirection.Down), moves)
    }

    @Test
    fun networkTypeSelectorListsTheChosenTypesAndTogglesOnClick() {
        val expanded = mutableStateOf(false)
        val options = listOf(lm.l_2("mobile", true), lm.l_2("roaming", false), lm.l_2("wifi", true))
        show { ComposableLambdaGroup(expanded, options, it, 7) }

        compose.onNodeWithText("Network type").assertExists()
        compose.onNodeWithText("Mobile data, Wi-Fi").assertExists().performClick()
        compose.waitForIdle()
        assertTrue(expanded.value)
    }

    @Test
    fun optionPickerCellShowsItsOptionAndCallsBackWithItsNumber() {
        val picked = mutableListOf<Any?>()
        show { ComposableLambdaGroup(en.d_2(30, "Days", "30 days"), "30 days", { value: Any? -> picked.add(value) }, 8) }

        compose.onNodeWithText("Days").assertExists()
        compose.onNodeWithText("30").performClick()
        assertEquals(listOf<Any?>(30), picked)
    }

    @Test
    fun titleRowShowsItsTextsAndCallsBackOnClick() {
        var clicks = 0
        show { ComposableLambdaGroup({ clicks++ }, "Data plans", "Manage your plans", 5) }

        compose.onNodeWithText("Manage your plans").assertExists()
        compose.onNodeWithText("Data plans").performClick()
        assertEquals(1, clicks)
    }
}
