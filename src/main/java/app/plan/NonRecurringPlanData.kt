/*
 * Holds the start and end dates of a non-recurring plan and an error flag; both dates default to
 * today.
 */
package app.plan

import java.util.Calendar
import app.date.CustomDate

/**
 * Each default date takes Calendar.MONTH, which is zero-based, so January is stored as 0.
 */
data class NonRecurringPlanData(
    val planStartDate: CustomDate = CustomDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR)),
    val planEndDate: CustomDate = CustomDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR)),
    val showError: Boolean = false
) {
    /** The plan sheet's names for the two dates. */
    val start: CustomDate get() = planStartDate
    val end: CustomDate get() = planEndDate
}
