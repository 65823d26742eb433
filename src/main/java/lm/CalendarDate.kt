package lm

/** The same picked date (day, month, year) as app.date.CustomDate. */
typealias CalendarDate = app.date.CustomDate
