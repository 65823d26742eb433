package unnamed

import app.settings.MinuteGap
import app.swipe.TimePickerCoroutine
import app.viewmodel.TimePicker
import k0.v2_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimePickerConfirmTest {

    @Test
    fun theConfirmHandsOnTheHourOfTheDayFromTheTwelveHourWheels() {
        val picker = TimePicker()
        runBlocking { TimePickerCoroutine(picker, v2_2(14, 7), MinuteGap.FIVE, false).invoke(this) }
        var confirmed: Pair<Any?, Any?>? = null
        DispatchLambda(24, picker, { hour: Any?, minute: Any? -> confirmed = hour to minute }).invoke()
        assertEquals(14 to 10, confirmed)
    }
}
