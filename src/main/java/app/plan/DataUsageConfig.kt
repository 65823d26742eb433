package app.plan

/** A daily plan's panel: shown or not, and the time of day its cycle starts. */
data class DataUsageConfig(val showDailyPlanChoices: Boolean, val startTimeMinute: Int, val startTimeHour: Int) {
    /** The plan sheet's names for the start time: [limit] the hour, [value] the minute. */
    val limit: Int get() = startTimeHour
    val value: Int get() = startTimeMinute
}
