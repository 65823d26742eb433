/*
 * Stores every argument of one DayCellContent call and replays that call when invoked with a
 * Composer, so the same day cell can be drawn again without its caller.
 */
package app.calendar.picker

import androidx.compose.runtime.Composer
import app.calendar.model.CalendarMonth
import app.calendar.model.DateRange
import app.calendar.state.CalendarStyle

class CalendarDayContent(
    private val index: Int,
    private val displayedMonth: CalendarMonth,
    private val selectedDay: Int,
    private val selectedMonth: CalendarMonth,
    private val highlightedDay: Int?,
    private val dateRange: DateRange,
    private val onDaySelected: (Int) -> Unit,
    private val cellSize: Float,
    private val style: CalendarStyle,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming flags are ignored, and changed goes through with its lowest bit forced on: a
     * stored 6 is passed as 7, while an odd value passes unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.calendar.picker.DayCellContent(
            index,
            displayedMonth,
            selectedDay,
            selectedMonth,
            highlightedDay,
            dateRange,
            onDaySelected,
            cellSize,
            style,
            composer,
            changed or 1,
        )
    }
}
