package app.compose.internal

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.window.PopupProperties
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    /** Takes the menu's popup window down: one left open keeps Compose's frame clock for the next test. */
    @After
    fun close() {
        activity.get().setContent {}
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    /** Invokes the restart lambda with the composition's composer, as the runtime does on recomposition. */
    private fun showMenu(enabled: Boolean, item: String) {
        val content: @Composable ColumnScope.() -> Unit = { Text(item) }
        val lowered = compiled<(Any?, Any?, Any?) -> Any?>(content)
        activity.setup().get().setContent {
            ButtonLambda(enabled, {}, Modifier, 0L, rememberScrollState(), PopupProperties(), lowered, 0, 0)
                .invoke(currentComposer, 0)
        }
    }

    /** Unchecked: a composable lambda is a FunctionN of several arities, which a checked cast refuses. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> compiled(lambda: Any): T = lambda as T

    @Test
    fun enabledMenuShowsItsContent() {
        showMenu(true, "Refresh")
        compose.onNodeWithText("Refresh").assertExists()
    }

    @Test
    fun disabledMenuShowsNone() {
        showMenu(false, "Refresh")
        compose.onNodeWithText("Refresh").assertDoesNotExist()
    }
}
