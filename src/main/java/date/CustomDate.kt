package date

/** The same picked date (day, month, year) as app.date.CustomDate. */
typealias CustomDate = app.date.CustomDate
