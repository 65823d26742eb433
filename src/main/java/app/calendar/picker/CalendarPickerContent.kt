/*
 * Stores the arguments of one DayCell call, where the modifier may be null, and replays that call
 * when invoked with a Composer.
 */
package app.calendar.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.model.CalendarMonth
import app.calendar.model.DateRange
import app.calendar.state.CalendarStyle

class CalendarPickerContent(
    private val modifier: Modifier?,
    private val selectedDay: Int,
    private val displayedMonth: CalendarMonth,
    private val highlightedDay: Int?,
    private val dateRange: DateRange,
    private val onDaySelected: (Int) -> Unit,
    private val selectedMonth: CalendarMonth,
    private val width: Float,
    private val style: CalendarStyle,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The flags argument plays no part in the call. Changed is passed with bit 0 set, so 4 becomes
     * 5, and defaults is passed as stored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.calendar.picker.DayCell(
            modifier,
            selectedDay,
            displayedMonth,
            highlightedDay,
            dateRange,
            onDaySelected,
            selectedMonth,
            width,
            style,
            composer,
            changed or 1,
            defaults,
        )
    }
}
