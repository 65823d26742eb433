/*
 * Builds the picker's UI state from a time, a minute gap and the clock mode, then stores it in the
 * picker's uiState.
 */
package app.swipe

import app.settings.MinuteGap
import app.viewmodel.TimePicker
import eventloop.d0_2
import k0.v2_2

class TimePickerCoroutine(
    val picker: TimePicker,
    val time: v2_2,
    val minuteGap: MinuteGap,
    val is24Hour: Boolean,
) : suspend (d0_2) -> Unit {

    override suspend fun invoke(scope: d0_2) {
        val state = picker.createUiState(time, minuteGap, is24Hour)
        picker.uiState.f(state)
    }
}
