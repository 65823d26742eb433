package plan

import mj.CdmaSignalChecks

/** Whether the plan recurs. */
internal data class OnRecurringPlanChange(val isRecurringPlan: Boolean) : CdmaSignalChecks()
