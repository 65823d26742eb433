package events

/** The plan form's custom duration change: the start day kept, the cycle's length in days as typed. */
internal typealias DurationSelected = app.plan.OnCustomDurationTypeChange

/** The plan form's duration tab change (0 daily, 1 weekly, 2 monthly, 3 custom, 4 three months). */
internal typealias TabSelected = plan.OnDurationTypeChange

/** The plan form's state, as its duration sheet reads the custom duration's start day. */
internal typealias ScreenState = app.plan.AddOrEditDataPlanScreenState
