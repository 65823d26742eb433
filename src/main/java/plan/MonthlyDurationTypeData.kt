package plan

/** The monthly plan panel of the plan form (app.plan.PlanDayInfo). */
typealias MonthlyDurationTypeData = app.plan.PlanDayInfo
