package app.datausage2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.DropdownMenu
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

@RunWith(RobolectricTestRunner::class)
class DropdownItemsContentTest {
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
    fun theOpenMenuListsTheOptionsAndAPickClosesItWithThatOption() {
        val expanded = mutableStateOf(true)
        val picked = ArrayList<Any?>()
        val options = listOf("Daily", "Weekly", "Monthly")
        activity.setup().get().setContent {
            DropdownMenu(expanded.value, { expanded.value = false }) {
                DropdownItemsContent(options, 0, { option: Any? -> picked.add(option) }, expanded)
                    .invoke(this, currentComposer, 0)
            }
        }
        compose.onNodeWithText("Daily").assertExists()
        compose.onNodeWithText("Monthly").assertExists()

        compose.onNodeWithText("Weekly").performClick()
        compose.waitForIdle()

        assertEquals(listOf<Any?>("Weekly"), picked)
        assertFalse(expanded.value)
        compose.onNodeWithText("Daily").assertDoesNotExist()
    }
}
