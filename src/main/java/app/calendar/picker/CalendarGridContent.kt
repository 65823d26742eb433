/*
 * Fills a lazy grid with one month. It first adds a header row with one item per weekday, then one
 * item per day cell. The leading cells before the month's first weekday are counted among the day
 * cells, and CalendarWeekItems leaves them blank. The cell size is computed once here from the
 * available size and shared by every day item.
 */
package app.calendar.picker

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.calendar.layout.CalendarDimensions
import app.calendar.model.CalendarMonth
import app.calendar.model.DateRange
import app.calendar.state.CalendarStyle
import app.calendar.weekday.Weekdays
import app.compose.IndexedContentType

class CalendarGridContent(
    private val availableSize: Float,
    private val changed: Int,
    private val selectedDay: Int,
    private val displayedMonth: CalendarMonth,
    private val selectedMonth: CalendarMonth,
    private val dateRange: DateRange,
    private val style: CalendarStyle,
    private val highlightedDay: Int?,
    private val onDaySelected: (Int) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        val weekdays = Weekdays.all
        val contentType = NullMonthProvider
        val count = weekdays.size
        val itemContentType = IndexedContentType(weekdays, contentType, 2)
        val headerItems = DayItemsContent(weekdays, style, changed)
        val headerLambda = composableLambdaInstance(699646206, true, headerItems)
        // Header items get null key and span arguments, and itemContentType is passed as their
        // content type.
        scope.items(count, null, null, itemContentType, headerLambda)

        val month = displayedMonth
        // A 31-day month whose first day has dayOfWeek 3 needs two leading blanks, giving 31 + 3 -
        // 1 = 33 cells.
        val cellCount = month.dayCount + month.firstDay.dayOfWeek - 1
        val spacing = style.spacing
        val innerSize = availableSize - 2 * spacing
        // For 33 cells this is ceil(33 / 7) - 1 = 5 - 1 = 4 gaps, so five rows share the height.
        // With availableSize 360 and spacing 4, the cell size becomes (352 - 16 - header height) /
        // 5.
        val rowGaps = (Math.ceil(cellCount.toDouble() / 7) - 1).toInt().toFloat()
        // Outer padding, gaps between rows and the header height are subtracted before dividing by
        // the row count (rowGaps + 1). A negative result is clamped to 0 below.
        val cellSize = (innerSize - spacing * rowGaps - CalendarDimensions.weekdayHeaderHeight) / (rowGaps + 1)
        val minSize = 0f
        // Float compareTo keeps only strictly positive sizes, so zero or a negative result becomes
        // 0f.
        val clampedSize = if (cellSize.compareTo(minSize) > 0) cellSize else minSize
        val dayItems = CalendarWeekItems(
            clampedSize,
            selectedDay,
            changed,
            month,
            selectedMonth,
            dateRange,
            style,
            highlightedDay,
            onDaySelected,
        )
        scope.items(cellCount, itemContent = composableLambdaInstance(-1555804504, true, dayItems))
    }
}
