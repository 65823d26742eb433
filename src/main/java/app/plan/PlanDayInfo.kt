package app.plan

/** A monthly plan's panel: shown or not, and the day of the month its cycle starts. */
data class PlanDayInfo(val showMonthlyPlanChoices: Boolean, val planStartDay: Int) {
    /** The plan sheet's name for [planStartDay]. */
    val value: Int get() = planStartDay
}
