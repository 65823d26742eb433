/*
 * Holds the arguments of the time picker content and forwards them to
 * CdmaSignalChecks.TimePickerContent when invoked.
 */
package app.swipe

import app.settings.MinuteGap
import app.state.PickerConfig
import app.wheel.CdmaSignalChecks
import k0.v2_2
import l1.r_2
import y0.o_2

public class TimePickerLambda(
    val modifier: r_2,
    val content: (o_2, Int) -> Unit,
    val is24Hour: Boolean?,
    val minuteGap: MinuteGap,
    val time: v2_2,
    val config: PickerConfig,
    val mode: Int,
    val changed: Int,
    val defaults: Int,
) : (o_2, Int) -> Unit {

    override fun invoke(composer: o_2, changedFlags: Int) {
        // is24Hour may be null here, unlike in TimePickerSectionLambda; the stored changed value
        // goes out with its lowest bit set.
        CdmaSignalChecks.TimePickerContent(
            modifier,
            content,
            is24Hour,
            minuteGap,
            time,
            config,
            mode,
            composer,
            changed or 1,
            defaults,
        )
    }
}
