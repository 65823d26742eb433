/*
 * Stores the arguments of one DatePickerContent call, including its defaults mask, and replays
 * that call when invoked with a Composer.
 */
package app.calendar.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.model.DateRange
import app.calendar.model.DateSelection
import app.calendar.state.CalendarStyle

class CalendarHeaderContent(
    private val modifier: Modifier,
    private val onDateSelected: (Int, Int, Int) -> Unit,
    private val selection: DateSelection,
    private val dateRange: DateRange,
    private val style: CalendarStyle,
    private val mode: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The flags argument is unused, changed is passed with bit 0 set, and defaults is passed
     * exactly as stored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.calendar.picker.DatePickerContent(
            modifier,
            onDateSelected,
            selection,
            dateRange,
            style,
            mode,
            composer,
            changed or 1,
            defaults,
        )
    }
}
