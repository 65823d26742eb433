package app.date

/**
 * A picked date, day first; month is Calendar's zero-based value. The fields are mutable so a form
 * can fill one in place.
 */
data class CustomDate(var day: Int, var month: Int, var year: Int)
