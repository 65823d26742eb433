/*
 * Carries the three wheels of a time picker, each as a list, a selected index and a selection
 * callback for hours, minutes and am/pm. When invoked it passes them with the shared config to
 * CdmaSignalChecks.TimePickerWheels.
 */
package app.swipe

import app.state.PickerConfig
import app.wheel.CdmaSignalChecks
import l1.r_2
import y0.o_2

public class TimePickerSectionLambda(
    val modifier: r_2,
    val hours: List<*>,
    val hourIndex: Int,
    val onHourSelected: (Int) -> Unit,
    val minutes: List<*>,
    val minuteIndex: Int,
    val onMinuteSelected: (Int) -> Unit,
    val amPmItems: List<*>,
    val amPmIndex: Int,
    val onAmPmSelected: (Int) -> Unit,
    val is24Hour: Boolean,
    val config: PickerConfig,
    val onScrollFinished: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (o_2, Int) -> Unit {

    override fun invoke(composer: o_2, changedFlags: Int) {
        // Two change-flag values are kept; only the first gets its lowest bit set, while changed1
        // and defaults pass through as stored.
        CdmaSignalChecks.TimePickerWheels(
            modifier,
            hours,
            hourIndex,
            onHourSelected,
            minutes,
            minuteIndex,
            onMinuteSelected,
            amPmItems,
            amPmIndex,
            onAmPmSelected,
            is24Hour,
            config,
            onScrollFinished,
            composer,
            changed or 1,
            changed1,
            defaults,
        )
    }
}
