package app.swipe

import android.os.Looper
import app.settings.MinuteGap
import app.viewmodel.TimePicker
import k0.v2_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimePickerSelectionTest {

    private fun TimePicker.shown(): String {
        val s = uiState.d()!!
        return s.hours[s.hourIndex] + ":" + s.minutes[s.minuteIndex] + (if (s.is24Hour) "" else if (s.amPmIndex == 1) " PM" else " AM")
    }

    @Test
    fun theTwelveHourWheelsFollowTheAmPmSwitchAndCrossingTwelve() {
        val picker = TimePicker()
        runBlocking { TimePickerCoroutine(picker, v2_2(14, 7), MinuteGap.FIVE, false).invoke(this) }
        assertEquals("2:10 PM", picker.shown())

        MinuteGapLambda(picker, 2).invoke(0)
        MinuteGapLambda(picker, 2).invoke(0)
        assertEquals("2:10 AM", picker.shown())
        assertEquals(-12, picker.hourOffset)

        MinuteGapLambda(picker, 0).invoke(13)
        MinuteGapLambda(picker, 1).invoke(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("1:15 AM", picker.shown())

        MinuteGapLambda(picker, 0).invoke(11)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("11:15 PM", picker.shown())
    }

    @Test
    fun aMinutePastTheLastStepStartsTheNextHour() {
        val picker = TimePicker()
        runBlocking { TimePickerCoroutine(picker, v2_2(9, 58), MinuteGap.FIVE, true).invoke(this) }
        assertEquals("10:00", picker.shown())
    }
}
