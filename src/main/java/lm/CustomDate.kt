package lm

/** The same picked date as app.date.CustomDate. */
typealias CustomDate = app.date.CustomDate
