package dataplan

/**
 * A one-off plan's first and last day, epoch milliseconds as text (NON_RECURRING_START_DAY and
 * NON_RECURRING_END_DAY).
 */
data class NonRecurringPlan(
    val startDay: String,
    val endDay: String
)
