package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.settings.MinuteGap
import k0.v2_2
import timeselection.TimeSelection

/**
 * The wheel time picker's view-model: the selection it shows (uiState) and the hours added to the
 * hour wheel's hour of the day by the AM/PM switches the user made (hourOffset, a multiple of 12).
 */
class TimePicker : ViewModel() {
    val uiState = SelectionData()

    var hourOffset: Int = 0

    /**
     * The selection for time: the minute goes up to the next step of minuteGap (to the next hour
     * past the last step), and the AM/PM index follows the hour of the day.
     */
    fun createUiState(time: v2_2, minuteGap: MinuteGap, is24Hour: Boolean): TimeSelection {
        val steps = 60 / minuteGap.gap
        var minuteIndex = (time.b + minuteGap.gap - 1) / minuteGap.gap
        var hour = time.a
        if (minuteIndex >= steps) {
            minuteIndex = 0
            hour = (hour + 1) % 24
        }
        val hours = (0 until 24).map { if (is24Hour) "%02d".format(it) else (if (it % 12 == 0) 12 else it % 12).toString() }
        val minutes = (0 until steps).map { "%02d".format(it * minuteGap.gap) }
        return TimeSelection(is24Hour, hours, hour, minutes, minuteIndex, if (hour >= 12) 1 else 0)
    }

    /** LiveData of the selection under R8's short names: d its value, f sets it. */
    class SelectionData : MutableLiveData<TimeSelection?>() {
        fun d(): TimeSelection? = value

        fun f(selection: TimeSelection?) {
            value = selection
        }
    }
}
