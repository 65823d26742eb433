package app.speedtest.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import app.resources.manropeFamily
import oh.mypackage.hasnoname.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedTestScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    private fun show(content: @Composable () -> Unit) {
        activity.setup().get().setContent(content = content)
    }

    /** Lets the click's animations end: a frame still pending would hold Compose's frame clock for the next test. */
    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun compulsoryShowsTheNoticeAndContinueCallsBack() {
        var continued = 0
        show(SpeedTestScreen(true, { continued++ }, 0))
        compose.onNodeWithText(context.getString(R.string.this_is_compulsory)).assertExists()
        compose.onNodeWithText(context.getString(R.string.location_permission)).assertDoesNotExist()
        compose.onNodeWithText(context.getString(R.string.continue1)).performClick()
        assertEquals(1, continued)
    }

    @Test
    fun cardModeWithoutCompulsoryShowsThePermissionRow() {
        show(SpeedTestScreen(false, {}, 1))
        compose.onNodeWithText(context.getString(R.string.speed_accuracy)).assertExists()
        compose.onNodeWithText(context.getString(R.string.location_permission)).assertExists()
        compose.onNodeWithText(context.getString(R.string.this_is_compulsory)).assertDoesNotExist()
    }

    @Test
    fun explanationBoldsOnlyThePreciseLocationSpan() {
        show(SpeedTestScreen(false, {}, 0))
        val node = compose.onNodeWithText("precise location", substring = true).fetchSemanticsNode()
        val text = node.config[SemanticsProperties.Text].single()
        val spans = text.spanStyles.map { text.substring(it.start, it.end) to it.item }
        assertEquals(listOf("Speedtest uses your ", "precise location"), spans.take(2).map { it.first })
        assertEquals(listOf(FontWeight.Normal, FontWeight.Bold, FontWeight.Normal), spans.map { it.second.fontWeight })
        spans.forEach {
            assertEquals(manropeFamily, it.second.fontFamily)
            assertEquals(14.sp, it.second.fontSize)
        }
    }

    @Test
    fun offlineOkAndInfoCardShowTheirTexts() {
        show {
            OfflineText.OFFLINE()
            OfflineText.OFFLINE_DESCRIPTION()
            TextButton(onClick = {}, content = OkButtonContent.INSTANCE)
            InfoCard(4f, 4f, "Server: Local", 0, 16f, 8f, 0xFF000000L shl 32, 0xFFFFFFFFL shl 32, 1f, 12f, 0, 0)()
        }
        compose.onNodeWithText(context.getString(R.string.offline)).assertExists()
        compose.onNodeWithText(context.getString(R.string.offline_description)).assertExists()
        compose.onNodeWithText(context.getString(R.string.ok).uppercase()).assertExists()
        compose.onNodeWithText("Server: Local").assertExists()
    }
}
