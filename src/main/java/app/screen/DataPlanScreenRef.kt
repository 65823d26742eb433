package app.screen

/** A date bound on the data plan screen: the same calendar day as app.date.CalendarDate. */
typealias DataPlanScreenRef = app.date.CalendarDate
