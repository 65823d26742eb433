package plan

/** The weekly plan panel of the plan form (app.plan.PlanWeekInfo). */
typealias WeeklyDurationTypeData = app.plan.PlanWeekInfo
