package date

import java.util.Calendar
import weekday.WeekdayLabel

/** A date of the date picker: month 0 is January. */
data class PickerDate(val year: Int, val month: Int, val day: Int)

/** The first and last date that can be picked, each open when null. */
data class DateLimits(val min: PickerDate?, val max: PickerDate?)

/** One month of a year: its name, number (0 is January), length and the weekday of its first day. */
data class PickerMonth(val name: String, val number: Int, val year: Int, val dayCount: Int, val firstDay: WeekdayLabel)

object PickerDates {
    /** Today. */
    @JvmStatic
    val initial: PickerDate
        get() {
            val today = Calendar.getInstance()
            return PickerDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }
}
