/*
 * Draws one weekday header cell of the calendar grid, picking the weekday by its grid index and
 * passing it to WeekdayHeaderItem with the shared style.
 */
package app.calendar.picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.calendar.state.CalendarStyle
import app.calendar.weekday.Weekday

class DayItemsContent(
    private val weekdays: List<Weekday>,
    private val style: CalendarStyle,
    private val changed: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, flags: Int) {
        val withScope = if ((flags and 0xe) == 0) {
            (if (composer.changed(scope)) 4 else 2) or flags
        } else {
            flags
        }
        val dirty = if ((flags and 0x70) == 0) {
            withScope or if (composer.changed(index)) 32 else 16
        } else {
            withScope
        }
        // An unchanged scope (2), an unchanged index (16) and caller bit 0x80 give 0x92 = 146
        // under mask 0x2db. That is the only case in which a skipping composer jumps past the
        // item.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index stays below weekdays.size because the grid is given exactly that many
            // header items.
            val weekday = weekdays[index]
            WeekdayHeaderItem(style, weekday, composer, changed shr 24 and 0xe)
        }
    }
}
