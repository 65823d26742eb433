/*
 * Stores the arguments of one PickerColumns call, with both index callbacks and both label lists,
 * and replays that call when invoked with a Composer.
 */
package app.calendar.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.state.CalendarStyle

class CalendarYearContent(
    private val modifier: Modifier,
    private val monthIndex: Int,
    private val onMonthSelected: (Int) -> Unit,
    private val yearIndex: Int,
    private val onYearSelected: (Int) -> Unit,
    private val months: List<*>,
    private val years: List<*>,
    private val width: Float,
    private val style: CalendarStyle,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The flags argument is unused, changed always reaches PickerColumns with bit 0 set, and
     * defaults passes through untouched.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.calendar.picker.PickerColumns(
            modifier,
            monthIndex,
            onMonthSelected,
            yearIndex,
            onYearSelected,
            months,
            years,
            width,
            style,
            composer,
            changed or 1,
            defaults,
        )
    }
}
