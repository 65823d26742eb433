package app.datausage2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dropdown box: closed it shows no option; opened it lists them, and a pick closes it with that option. */
@RunWith(RobolectricTestRunner::class)
class DropdownMenuBoxTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    /** Takes the menu's popup down: one left open keeps Compose's frame clock for the next test. */
    @After
    fun close() {
        activity.get().setContent {}
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun theBoxOpensAndAPickClosesItWithThatOption() {
        val expanded = mutableStateOf(false)
        val picked = ArrayList<Any?>()
        activity.setup().get().setContent {
            DropdownMenuBox(200f, expanded, listOf("Daily", "Weekly", "Monthly"), { option: Any? -> picked.add(option) }, 0)
                .invoke(currentComposer, 0)
        }
        compose.onNodeWithText("Daily").assertDoesNotExist()

        expanded.value = true
        compose.waitForIdle()
        compose.onNodeWithText("Monthly").performClick()
        compose.waitForIdle()

        assertEquals(listOf<Any?>("Monthly"), picked)
        assertFalse(expanded.value)
        compose.onNodeWithText("Weekly").assertDoesNotExist()
    }
}
