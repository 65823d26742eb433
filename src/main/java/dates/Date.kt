package dates

/** The date picker's date (year, month from 0, day), under the name showDatePicker gives it. */
typealias Date = date.PickerDate

/** The first and last date the date picker lets the user pick, each open when null. */
typealias DateRange = date.DateLimits
