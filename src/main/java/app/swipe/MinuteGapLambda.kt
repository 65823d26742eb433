/*
 * Writes a wheel selection into the picker's UI state, with timeSource choosing the field: 0 for
 * the hour index, 1 for the minute index, any other value for the am/pm index.
 */
package app.swipe

import androidx.lifecycle.x0_2
import app.viewmodel.HourChangeTask
import app.viewmodel.TimePicker
import ik.a_2

class MinuteGapLambda(
    val picker: TimePicker,
    val timeSource: Int,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        onValueChanged(value)
    }

    fun onValueChanged(value: Int) {
        val uiState = picker.uiState
        when (timeSource) {
            0 -> {
                uiState.f(uiState.d()?.copy(hourIndex = value))
                val updated = uiState.d()
                // On a 12-hour clock an hour change also starts HourChangeTask in the picker's
                // scope; a null state skips it.
                if (updated != null && !updated.is24Hour) {
                    a_2.L(x0_2.f(picker), null, null, HourChangeTask(picker, value), 3)
                }
            }

            1 -> {
                uiState.f(uiState.d()?.copy(minuteIndex = value))
            }

            else -> {
                val current = uiState.d()
                // Picking the am/pm index that is already selected leaves both the state and
                // hourOffset as they are.
                if (current == null || value != current.amPmIndex) {
                    uiState.f(uiState.d()?.copy(amPmIndex = value))
                    // Switching to index 1 moves the hours forward by twelve, switching away moves them back.
                    picker.hourOffset += if (value == 1) 12 else -12
                }
            }
        }
    }
}
