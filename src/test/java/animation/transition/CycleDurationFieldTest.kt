package animation.transition

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runtime.loweredAs

/**
 * ContentRenderer's cycle-duration field (kind 2) hands on the days typed and the Done
 * action. (A class of its own: a focused field's cursor keeps Compose busy for a later test in the JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class CycleDurationFieldTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun cycleDurationFieldHandsOnTheTypedDaysAndDone() {
        var typed = ""
        var done = 0
        activity.setup().get().setContent {
            val focus = LocalFocusManager.current
            val field = remember { ContentRenderer("30", { value: String -> typed = value }, focus, { done++ }, 2) }
            loweredAs<@Composable () -> Unit>(field)()
        }

        compose.onNodeWithText("Cycle duration (days)").assertExists()
        compose.onNodeWithText("30").performTextReplacement("45")
        assertEquals("45", typed)
        compose.onNodeWithText("30").performImeAction()
        assertEquals(1, done)
    }
}
