package plan

/** The daily plan panel of the plan form (app.plan.DataUsageConfig). */
typealias DailyDurationTypeData = app.plan.DataUsageConfig
