package app.feedback.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theEmailRowSendsTheFeedbackEmail() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { FeedbackScreen(activity, 1).invoke(currentComposer, 0) }
        compose.onNodeWithText("Suggestions, questions, issues?").assertExists()

        compose.onNodeWithText("E-mail").performClick()
        compose.waitForIdle()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:", sent.dataString)
    }
}
