package details

typealias CustomDate = app.date.CustomDate
