package plan

/** The recurring-plan choice of the plan form (app.plan.PlanTypeInfo). */
typealias RecurringPlanState = app.plan.PlanTypeInfo
