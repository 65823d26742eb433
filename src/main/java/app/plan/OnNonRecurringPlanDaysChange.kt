/*
 * Event carrying a non-recurring plan's new start and end dates.
 */
package app.plan

import lm.CustomDate
import mj.CdmaSignalChecks

internal data class OnNonRecurringPlanDaysChange(
    val planStartDate: CustomDate,
    val planEndDate: CustomDate
) : CdmaSignalChecks()
