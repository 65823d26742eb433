package style

import androidx.compose.ui.graphics.Shape
import date.PickerDate
import date.PickerMonth
import text.TextStyleSpec

/** The date picker's look: sizes in dp, colours as Color's packed value. */
class PickerStyle(
    @JvmField val contentHeight: Float,
    @JvmField val headerHeight: Float,
    @JvmField val headerTextStyle: TextStyleSpec,
    @JvmField val headerPadding: Float,
    @JvmField val headerColor: Long,
    @JvmField val weekdayTextStyle: TextStyleSpec,
    @JvmField val dayTextStyle: TextStyleSpec,
    @JvmField val selectedDayTextStyle: TextStyleSpec,
    @JvmField val accentColor: Long,
    @JvmField val disabledColor: Long,
    @JvmField val dayCellSize: Float,
    @JvmField val highlightColor: Long,
    @JvmField val dayShape: Shape,
    @JvmField val pickerTextStyle: TextStyleSpec,
    @JvmField val selectedPickerTextStyle: TextStyleSpec,
    /** The scale of the middle row of a picker column. */
    @JvmField val selectedScale: Float,
    /** The rows a picker column shows. */
    @JvmField val visibleItemCount: Int,
    @JvmField val selectionBandHeight: Float,
    @JvmField val selectionBandColor: Long,
    @JvmField val selectionBandShape: Shape
)

/**
 * What the date picker shows: the month of year on display (or, in year mode, the month and year columns),
 * the selected day and its month, and whether the user picked that day.
 */
data class PickerState(
    val year: Int,
    val month: PickerMonth,
    val day: Int?,
    val selectedMonth: PickerMonth? = month,
    val yearMode: Boolean = false,
    val picked: Boolean = false
) {
    /** The picked date, once the user picked a day. */
    val pickedDate: PickerDate?
        get() = if (picked && day != null && selectedMonth != null) PickerDate(selectedMonth.year, selectedMonth.number, day) else null
}
