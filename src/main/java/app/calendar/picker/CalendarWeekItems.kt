/*
 * Draws one lazy-grid item of the month body, taking the grid index and turning it into a day cell
 * through DayCellContent with the shared cell size and selection state. CalendarGridContent
 * creates it and fixes the item count, so indices run from 0 to the number of leading blanks plus
 * days, minus one.
 */
package app.calendar.picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.calendar.model.CalendarMonth
import app.calendar.model.DateRange
import app.calendar.state.CalendarStyle

class CalendarWeekItems(
    private val cellSize: Float,
    private val selectedDay: Int,
    private val changed: Int,
    private val displayedMonth: CalendarMonth,
    private val selectedMonth: CalendarMonth,
    private val dateRange: DateRange,
    private val style: CalendarStyle,
    private val highlightedDay: Int?,
    private val onDaySelected: (Int) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // When the caller left the index bits (0x70) empty, the composer's record sets them: 32 if
        // the index changed since the last pass, 16 if not.
        if ((dirty and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs bits 0x10 and 0x80 set and bits 0x1, 0x40 and 0x200 clear. For example,
        // flags 0x80 with an unchanged index gives 0x90 = 144, so a skipping composer jumps to the
        // group end.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The raw grid index is passed on unchanged, so when firstDay.dayOfWeek is 3, indices
            // 0 and 1 stay empty and DayCellContent first receives index 2.
            val month = displayedMonth
            // Cells before the first weekday of the month stay empty
            if (index >= month.firstDay.dayOfWeek - 1) {
                val shifted = changed shl 3
                DayCellContent(
                    index, month, selectedDay, selectedMonth, highlightedDay, dateRange, onDaySelected,
                    cellSize, style, composer,
                    (dirty shr 3 and 0xe) or (changed shr 3 and 0x70) or (shifted and 0x380) or
                        (changed shr 9 and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                        (shifted and 0x380000) or (changed and 0xe000000),
                )
            }
        }
    }
}
