package app.datausage2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The title block lays out its title, its subtitle (none when empty) and the selection indicator, whose tap runs the click. */
@RunWith(RobolectricTestRunner::class)
class TitledTextBlockTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        activity.pause().stop().destroy()
    }

    @Test
    fun theBlockShowsItsTextsAndItsIndicatorRunsTheClick() {
        var clicks = 0
        activity.setup().get().setContent {
            TitledTextBlock("Monthly", "Resets on the 1st", true, { clicks++ }, 0).invoke(currentComposer, 0)
        }
        compose.onNodeWithText("Monthly").assertExists()
        compose.onNodeWithText("Resets on the 1st").assertExists()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected)).performClick()
        compose.waitForIdle()
        assertEquals(1, clicks)
    }
}
