package app.date

/**
 * A calendar day, year first; month is Calendar's zero-based value.
 */
data class CalendarDate(val year: Int, val month: Int, val day: Int)
