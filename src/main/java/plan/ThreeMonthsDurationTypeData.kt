package plan

/** The three-month plan panel of the plan form (app.plan.PlanMonthInfo). */
typealias ThreeMonthsDurationTypeData = app.plan.PlanMonthInfo
