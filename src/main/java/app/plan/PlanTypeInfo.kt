package app.plan

/** Whether the recurring-plan choice is shown, and whether the plan recurs. */
data class PlanTypeInfo(val showIsRecurringPlan: Boolean, val isRecurringPlan: Boolean) {
    /** The plan sheet's name for [isRecurringPlan]. */
    val enabled: Boolean get() = isRecurringPlan
}
