package app.plan

/** Whether the recurring-plan choice is shown, and whether the plan recurs. */
data class PlanTypeInfo(val showIsRecurringPlan: Boolean, val isRecurringPlan: Boolean)
