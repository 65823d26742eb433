package app.entries

typealias CustomDate = app.date.CustomDate
