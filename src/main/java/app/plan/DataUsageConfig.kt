package app.plan

/** A daily plan's panel: shown or not, and the time of day its cycle starts. */
data class DataUsageConfig(val showDailyPlanChoices: Boolean, val startTimeMinute: Int, val startTimeHour: Int)
