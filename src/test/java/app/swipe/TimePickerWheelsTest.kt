package app.swipe

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.settings.MinuteGap
import app.state.PickerConfig
import app.viewmodel.TimePicker
import app.wheel.CdmaSignalChecks
import k0.v2_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wheel time picker on screen: its wheels show the time given, and a row picked on a wheel is the picker's selection. */
@RunWith(RobolectricTestRunner::class)
class TimePickerWheelsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        activity.get().setContent {}
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun theWheelsShowTheTimeAndPickedRowsBecomeTheSelection() {
        val screen = activity.setup().get()
        // 14:07 on a twelve-hour picker with five-minute steps; the modifier takes its default (bit 0)
        screen.setContent {
            CdmaSignalChecks.TimePickerContent(
                null, { _: Composer, _: Int -> }, false, MinuteGap.FIVE, v2_2(14, 7), PickerConfig(), 0,
                currentComposer, 0, 1,
            )
        }
        compose.waitForIdle()
        compose.onNodeWithText("2").assertExists()
        compose.onNodeWithText("10").assertExists()
        compose.onNodeWithText("PM").assertExists()
        compose.onNodeWithText("AM").assertExists()

        compose.onNodeWithText("3").performClick()
        compose.onNodeWithText("15").performClick()
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val picker = ViewModelProvider(screen)[TimePicker::class.java]
        var shown = picker.uiState.d()!!
        assertEquals("3", shown.hours[shown.hourIndex])
        assertEquals("15", shown.minutes[shown.minuteIndex])
        assertEquals(1, shown.period)

        compose.onNodeWithText("AM").performClick()
        compose.waitForIdle()
        shown = picker.uiState.d()!!
        assertEquals(0, shown.period)
        assertEquals(-12, picker.hourOffset)
    }
}
