package animation.transition

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.speedtest.model.SpeedUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runtime.loweredAs
import speedtest.SpeedTestResult

/** ContentRenderer's speed-test card (kind 3) shows a result and opens on a click. */
@RunWith(RobolectricTestRunner::class)
class ContentRendererTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun speedTestCardShowsTheResultAndOpensOnClick() {
        var clicks = 0
        val result = SpeedTestResult("home wifi", SpeedUnit(42.5f, 42.5f, "42.5", "Mbps"), SpeedUnit(8f, 8f, "8", "Mbps"))
        activity.setup().get().setContent {
            val context = LocalContext.current
            val card = remember { ContentRenderer(MutableInteractionSource(), { clicks++ }, context, result, 3) }
            loweredAs<@Composable () -> Unit>(card)()
        }

        compose.onNodeWithText("Download Mbps").assertExists()
        compose.onNodeWithText("42.5").assertExists()
        compose.onNodeWithText("Upload Mbps").assertExists()
        compose.onNodeWithText("HOME WIFI").assertExists()
        compose.onNodeWithText("Check your connection's max speed with a Speed Test!").performClick()
        assertEquals(1, clicks)
    }
}
