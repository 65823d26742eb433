package app.plan

/**
 * Holds separate from/to bounds for the start date and the end date.
 */
data class DateLimitValues(val nonRecurringStartDateLimit: DateLimitValuesFromToDates, val nonRecurringEndDateLimit: DateLimitValuesFromToDates) {
    /** The plan sheet's names for the two dates' bounds. */
    val start: DateLimitValuesFromToDates get() = nonRecurringStartDateLimit
    val end: DateLimitValuesFromToDates get() = nonRecurringEndDateLimit
}
